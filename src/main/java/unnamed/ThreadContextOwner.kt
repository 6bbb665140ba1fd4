package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Owns the thread local through which a running transaction publishes its coroutine context to
 * the threads it runs on.
 */
interface ThreadContextOwner {
    val threadContext: ThreadLocal<CoroutineContext>
}
