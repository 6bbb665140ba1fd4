/*
 * Runs initialization-time update actions one at a time under the mutex, each one transforming the
 * current value of the flow.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigInitializer(
    val mutex: Mutex,
    val initState: InitState,
    val dataStore: MutableStateFlow<Any?>,
    val scope: DataStoreScope
) {
    // Applies the update under the mutex; a changed value is persisted and cached.
    suspend fun update(action: UpdateAction): Any? {
        return mutex.withLock {
            // Throws IllegalStateException once initState reports that initialization is complete;
            // withLock still releases the mutex.
            check(!initState.initialized) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val data = action(dataStore.value)
            if (data != dataStore.value) {
                // Persisting comes first, so if persist throws, the flow keeps its old value.
                scope.persist(data, shouldClear = false)
                dataStore.value = data
            }
            dataStore.value
        }
    }
}
