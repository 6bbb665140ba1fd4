/*
 * Makes one refreshing acquire from a DataStoreScope and wraps the result in an EventWrapper
 * marked as updated. Any thrown failure becomes an ErrorResult whose source is the fallback's
 * retry value.
 */
package unnamed

class RetryProbeCoroutine(
    private val source: DataStoreScope,
) {
    suspend fun run(): EventWrapper {
        return try {
            val data = source.acquire(true)
            EventWrapper(data = data, updatedSource = true)
        } catch (throwable: Throwable) {
            EventWrapper(
                data = ErrorResult(
                    source = source.availableFallback().retry(),
                    throwable = throwable
                ),
                updatedSource = true
            )
        }
    }
}
