package unnamed;

/**
 * Implemented by anything that can hand out its own ViewModelStore.
 */
public interface ViewModelStoreOwner {
   ViewModelStore getViewModelStore();
}
