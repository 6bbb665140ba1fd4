package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * One named preferences store per process: holds what the store is built from (its name, the
 * corruption handler, the migrations producer and the scope) and the instance once built under
 * lock.
 */
public final class DataStoreBuilder {
    public final String name;
    public final MultiTargetDelegate corruptionHandler;
    public final PathSupplier produceMigrations;
    public final CoroutineScope scope;
    public final Object lock = new Object();
    public volatile MultiTargetDelegate instance;

    public DataStoreBuilder(String name, MultiTargetDelegate corruptionHandler,
                            PathSupplier produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
