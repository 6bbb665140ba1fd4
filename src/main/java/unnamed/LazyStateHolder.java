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
     * handler is always jr0.M. Only the listener differs between instances.
     */
    public LazyStateHolder(DataStoreCorruptionHandler listener) {
        jr0 defaultHandler = jr0.M;
        this.handler = defaultHandler;
        this.listener = listener;
    }
}
