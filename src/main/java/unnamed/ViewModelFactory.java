package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * The app's view-model factory (Hilt's HiltViewModelFactory): a view model the application
 * component builds (named in keys) comes from ModuleProvider's second table, any other from the
 * delegate. Built with a fragment and a case id it is instead the producer a lazy view model of
 * the fragment's activity reads: 0 the store, 1 the creation extras, 2 the factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory, Function0 {
    public final AppDependency keys;
    public final ViewModelProvider.Factory delegate;
    public final ProviderModule component;
    public final Fragment fragment;
    public final int caseIndex;

    public ViewModelFactory(AppDependency keys, ViewModelProvider.Factory delegate, ProviderModule component) {
        this.keys = keys;
        this.delegate = delegate;
        this.component = component;
        this.fragment = null;
        this.caseIndex = -1;
    }

    public ViewModelFactory(Fragment fragment, int caseIndex) {
        this.keys = null;
        this.delegate = null;
        this.component = null;
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Integer index = this.keys.indices.get(modelClass.getName());
        if (index == null) {
            return this.delegate.create(modelClass, extras);
        }
        return (T) new ModuleProvider(this.component, index, 1).get();
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
