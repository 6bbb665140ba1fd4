/*
 * Reads or acquires data from a DataStoreScope and tags the result with a source. The source is
 * the fallback's retry value when a refresh is requested and the fixed index otherwise. readState
 * builds a success from the store's current value, while probe acquires and turns any thrown
 * failure into an ErrorResult inside an EventWrapper.
 */
package unnamed

class StateResultCoroutine(
    private val index: Int,
    private val source: DataStoreScope,
) {
    suspend fun readState(targetRefresh: Boolean): DataStoreSuccess {
        val data = source.availableStore.value.availableAddAndGet {
            FlowLogic(it.states)
        }
        val resultSource = if (targetRefresh) source.availableFallback().retry() else index

        // A null data value gives a hash code of 0.
        return DataStoreSuccess(
            hashCode = data?.hashCode() ?: 0,
            source = resultSource,
            data = data
        )
    }

    suspend fun probe(targetRefresh: Boolean): EventWrapper {
        return try {
            val data = source.acquire(targetRefresh)
            EventWrapper(
                data = data,
                updatedSource = targetRefresh
            )
        } catch (throwable: Throwable) {
            // The failure keeps the same updatedSource flag as the success path, so callers see it
            // whether or not the acquire succeeded.
            EventWrapper(
                data = ErrorResult(
                    source = if (targetRefresh) source.availableFallback().retry() else index,
                    throwable = throwable
                ),
                updatedSource = targetRefresh
            )
        }
    }
}
