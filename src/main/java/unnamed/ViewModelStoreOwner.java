/*
 * Declares a single way to obtain an androidx ViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreOwner {
   ViewModelStore getViewModelStore();
}
