package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model that keeps an activity's retained state holder across configuration changes. */
public final class ActivityViewModelProvider extends ViewModel {
    public final ViewModelStoreHolder holder;

    public ActivityViewModelProvider(ViewModelStoreHolder holder) {
        this.holder = holder;
    }
}
