package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks a coroutine context as running on dispatcher (resumeWithThreadContext puts it beside the
 * dispatcher), so code inside can find the dispatcher it was started on.
 */
class DispatcherElement(val dispatcher: CoroutineDispatcher) : AbstractCoroutineContextElement(DispatcherElement) {
    companion object Key : CoroutineContext.Key<DispatcherElement>
}
