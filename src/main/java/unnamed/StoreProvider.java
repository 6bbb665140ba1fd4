package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** An owner with the factory its retained view model is made by; of() gives their ViewModelProvider. */
public final class StoreProvider {
    public final Object owner;
    public final Object factory;

    public StoreProvider(Object owner, Object factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public static ViewModelProvider of(Object owner, Object factory) {
        return new ViewModelProvider((ViewModelStoreOwner) owner, (ViewModelProvider.Factory) factory);
    }
}
