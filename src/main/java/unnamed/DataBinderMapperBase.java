package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/** Finds the binding for a view inflated from one of the app's data-bound layouts. */
public abstract class DataBinderMapperBase extends DataBinderMapper {

    public abstract List getDependencies();

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /**
     * The binding of view, or null when layoutId is not one of the app's layouts. The dependencies
     * (the base-adapters mapper) map no layouts of their own.
     */
    public final ViewDataBinding bind(View view, int layoutId) {
        return getDataBinder(view, layoutId);
    }

    /** DataBindingUtil's form (through androidx.databinding.DataBinderMapperImpl); no component is used. */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return getDataBinder(view, layoutId);
    }

    /** None of the app's data-bound layouts has several roots. */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** Layouts are found by id, not by tag, so no tag names one here. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The layouts bind no variables by BR id. */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return getDependencies();
    }
}
