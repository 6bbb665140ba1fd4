/*
 * Holds one current value and wakes collectors when it changes, so a slow collector sees only the
 * latest value. The value lives in a volatile field read and written through Unsafe at
 * STATE_OFFSET, with null stored as NULL_TAG. compareAndSet writes under the lock, then signals
 * each collector slot outside it, using an odd sequence to mark a delivery in progress. collect
 * gives each collector a slot whose state is idle, pending or its suspended continuation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.BufferOverflow

class ConflatedStateFlow(initialState: Any?) : AbstractSharedFlow<Slot>(), StateFlow, FusibleFlow, ActionContext {
    @Volatile
    private var `_state$volatile`: Any? = initialState
    var sequence: Int = 0

    override fun createSlot(): Slot = Slot()
    override fun createSlotArray(): Array<Slot?> = arrayOfNulls(2)

    /**
     * The listed capacity and overflow pairings return the flow itself, and any other pairing
     * wraps it in FusedFlow.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FusibleFlow =
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST || (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) this
        else FusedFlow(this, context, capacity, onBufferOverflow)

    override suspend fun transform(value: Any?) {
        setValue(value)
    }
    fun getValue(): Any? {
        val value = UnsafeAccess.unsafe.getObjectVolatile(this, STATE_OFFSET)
        return if (value === NULL_TAG) null else value
    }
    /**
     * A null expect makes the write unconditional, and mapping null to NULL_TAG keeps the stored
     * state non-null.
     */
    fun setValue(value: Any?) { compareAndSet(null, value ?: NULL_TAG) }
    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        var newSequence: Int
        var cancelledSlots: Array<Slot?>?
        synchronized(this) {
            val oldState = UnsafeAccess.unsafe.getObjectVolatile(this, STATE_OFFSET)
            if (expect != null && oldState != expect) return false
            // Writing an equal value succeeds without waking anyone.
            if (oldState == update) return true
            UnsafeAccess.unsafe.putObjectVolatile(this, STATE_OFFSET, update)
            // Define what to do (skip incrementing sequence or increment sequence) with synchronized(this) only,
            // perform actual event delivery outside of synchronized block to avoid potential deadlocks
            val sequence = sequence
            // Example: an updater moves sequence from 0 to 1 and starts delivering, and a second
            // updater sees 1, bumps it to 3 and returns at once. The first updater later finds 3
            // instead of 1 and delivers again. It then finds 3 unchanged and sets 4, even again.
            if (sequence and 1 != 0) {
                this.sequence = sequence + 2
                return true // update is in-progress
            }
            newSequence = sequence + 1
            this.sequence = newSequence
            cancelledSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value event.
         */
        while (true) {
            cancelledSlots?.let { slots ->
                for (slot in slots) {
                    val state = slot?.state ?: continue
                    // Mark an idle slot as pending, or resume the collector suspended on it
                    while (true) {
                        // A null state means the slot is free, so it is skipped, and an already
                        // pending slot needs nothing more.
                        val current = state.get() ?: break
                        if (current === SlotSymbols.PENDING) break
                        if (current === SlotSymbols.IDLE) {
                            if (state.compareAndSet(current, SlotSymbols.PENDING)) break
                        } else if (state.compareAndSet(current, SlotSymbols.IDLE)) {
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // Check if the next update is in progress ...
            synchronized(this) {
                val sequence = sequence
                if (sequence == newSequence) { // Nope, no more events arrived
                    this.sequence = newSequence + 1
                    return true
                }
                // update sequence and continue
                newSequence = sequence
                cancelledSlots = slots // read new slots
            }
        }
    }
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: ActionContext) {
        val slot = allocateSlot()
        // Starts null so the first read is always emitted, and a stored null is NULL_TAG, so it is
        // still told apart.
        var oldState: Any? = null // previously emitted value
        try {
            val job = currentCoroutineContext()[Job]
            while (true) {
                val newState = UnsafeAccess.unsafe.getObjectVolatile(this, STATE_OFFSET)
                job?.let {
                    // Checking here lets a cancelled collector stop even when updates arrive so
                    // fast that it never suspends.
                    if (!it.isActive)
                        throw it.getCancellationException()
                }
                if (oldState == null || oldState != newState) {
                    collector.transform(if (newState === NULL_TAG) null else newState)
                    oldState = newState
                }
                // Wait for the next update unless one is already pending
                if (slot.state.getAndSet(SlotSymbols.IDLE) !== SlotSymbols.PENDING) {
                    // If an updater marked the slot pending between the reset and this store, the
                    // compare fails and the coroutine resumes at once, so that update is not
                    // missed.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(SlotSymbols.IDLE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally { freeSlot(slot) }
    }

    companion object {
        /**
         * Resolved once by field name, so renaming the state field makes class initialization
         * fail.
         */
        @JvmField
        val STATE_OFFSET: Long = UnsafeAccess.unsafe.objectFieldOffset(ConflatedStateFlow::class.java.getDeclaredField("_state\$volatile"))
    }
}
