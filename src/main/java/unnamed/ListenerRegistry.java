package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    /**
     * Listeners map to the Executor that notifies each (ChangeObserver kind 4 reads them so), beside
     * a set of pending events; the executor given at construction is the owner's.
     */
    public final HashMap listeners = new HashMap<>();
    public final HashSet pending = new HashSet<>();
    public final Executor owner;

    public ListenerRegistry(Executor registryOwner) {
        this.owner = registryOwner;
    }
}
