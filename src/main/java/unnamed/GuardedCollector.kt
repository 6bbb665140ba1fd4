package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Drops values while the predicate holds; after the first value that fails it, everything passes through.
class GuardedCollector(
    private val guard: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: ApiRequestLambda
) : FlowCollector<Any?> {

    /**
     * The flag lives in the passed Ref rather than in this object, so every holder of the same Ref
     * sees it.
     */
    override suspend fun emit(value: Any?) {
        // Pass through once already triggered
        if (guard.element) {
            downstream.emit(value)
            return
        }

        // Skip values while the predicate holds, then flag and emit
        if ((predicate as suspend (Any?) -> Any?).invoke(value) == true) {
            return
        }
        // The flag is set before emitting, so the value that ended the skipping is emitted once
        // and later values bypass the predicate.
        guard.element = true
        downstream.emit(value)
    }
}

// Emits each value downstream within the given context.
class ContextSwitchingCollector(
    downstream: FlowCollector<Any?>,
    private val context: CoroutineContext
) : FlowCollector<Any?> {
    private val emitCall = downstream

    override suspend fun emit(value: Any?) {
        withContext(context) { emitCall.emit(value) }
    }
}
