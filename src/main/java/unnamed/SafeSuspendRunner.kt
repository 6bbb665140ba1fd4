/*
 * Runs the action on the collector, then lets the error handler process a scoped continuation
 * built from the collector and the current coroutine context.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext

class SafeSuspendRunner(
    val action: SuspendAction,
    val errorHandler: ErrorHandler
) : SuspendWrapper {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun collect(collector: ValueTransformer) {
        try {
            action(collector)
        } catch (e: Throwable) {
            val result = FailureResult(e)
            // Catching Throwable also catches cancellation, and the same exception is rethrown
            // once the failure handler has seen it.
            runFailureHandler(result, errorHandler, e)
            throw e
        }
        val scope = ScopedContinuation(collector, currentCoroutineContext())
        @Suppress("TooGenericExceptionCaught")
        try {
            errorHandler.process(scope, null)
        } catch (e: Throwable) {
            scope.releaseIntercepted()
            throw e
        }
        scope.releaseIntercepted()
    }
}
