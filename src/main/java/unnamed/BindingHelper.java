package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import id.lanmerio.whitelabel.DataBinderMapperImpl;

/** Inflates data-bound layouts and binds them through the app's binder mapper. */
public final class BindingHelper {
    public static final DataBinderMapperBase mapper = new DataBinderMapperImpl();

    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        // The postpaid bill sheet's binding is not among the mapper's layouts.
        if (layoutId == SheetBinding.layoutId) {
            return new SheetBindingImpl(view);
        }
        return mapper.bind(view, layoutId);
    }
}
