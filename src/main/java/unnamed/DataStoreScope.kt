package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A preferences store on the served DataStore: the file comes from the storage's producer, a
 * corrupt file is replaced by what the handler's producer gives, and the init tasks (the
 * migrations) run once, before the first read or edit; a task that fails is tried again next time.
 */
class DataStoreScope(
    storage: LazyStateHolder,
    private val initTasks: List<*>,
    corruptionHandler: MultiTargetDelegate,
    scope: CoroutineScope
) : DataStore<Preferences> {
    private val store: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        ReplaceFileCorruptionHandler { (corruptionHandler.target as Binder2).invoke(it) as Preferences },
        emptyList(),
        scope
    ) { storage.listener.invoke() as File }
    private val initLock = Mutex()
    @Volatile private var initialized = false

    private val api = object : MigrationApi {
        override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? =
            store.updateData { transform(it) as Preferences }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runInitTasks() {
        if (initialized) return
        initLock.withLock {
            if (initialized) return
            for (task in initTasks) {
                val block = task as Function2<Any?, Continuation<Any?>, Any?>
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(api, it) }
            }
            initialized = true
        }
    }

    override val data: Flow<Preferences> = flow {
        runInitTasks()
        emitAll(store.data)
    }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        runInitTasks()
        return store.updateData(transform)
    }

    /** Writes data as the store's new value; the served store keeps no cache apart to clear. */
    suspend fun persist(data: Any?, shouldClear: Boolean) {
        store.updateData { data as Preferences }
    }
}
