/*
 * Lazily builds and caches the activity's dependency component, and sets up the factory for the
 * view model that keeps activity-scoped state. get wraps the application's component, so the
 * application must implement ComponentHolder. It locks on this so that concurrent first calls
 * build only one component.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The activity's component manager (Hilt's ActivityComponentManager): get builds the activity
 * component from the application's on first use. stateHolder makes the retained state view model.
 */
public final class ActivityComponentManager {
    public final ComponentActivity activity;
    public final StoreProvider stateHolder;
    public ViewModelStoreHolder viewModelHolder;
    private Object component;

    public ActivityComponentManager(ComponentActivity activity) {
        this.activity = activity;
        this.stateHolder = new StoreProvider(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // Each new view model gets a holder built from the creation extras the provider
                // passes in.
                return (T) new ActivityViewModelProvider(new ViewModelStoreHolder(extras));
            }
        });
    }

    public final synchronized Object get() {
        if (this.component == null) {
            this.component = new ActivityComponentImpl(((ComponentHolder) this.activity.getApplication()).getComponent());
        }
        return this.component;
    }
}
