package unnamed;

import java.util.LinkedHashSet;

public final class LazyStateHolder {
    /**
     * Shared by every instance.
     */
    public static final LinkedHashSet pendingSet = new LinkedHashSet<>();
    public static final Object lock = new Object();
    public final Binder2 handler;
    public final DataStoreCorruptionHandler listener;

    /**
     * handler is always null: the served DataStore 1.0.0 store coordinates its file itself. Only the listener differs between instances.
     */
    public LazyStateHolder(DataStoreCorruptionHandler listener) {
        Binder2 defaultHandler = null;
        this.handler = defaultHandler;
        this.listener = listener;
    }
}
