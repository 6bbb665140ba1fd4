package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/** Finds the binding for a view inflated from one of the app's data-bound layouts. */
public abstract class DataBinderMapperBase {

    public abstract List getDependencies();

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /**
     * The binding of view, or null when layoutId is not one of the app's layouts. The dependencies
     * (the base-adapters mapper) map no layouts of their own.
     */
    public final ViewDataBinding bind(View view, int layoutId) {
        return getDataBinder(view, layoutId);
    }
}
