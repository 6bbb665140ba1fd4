package unnamed

/** A cold flow: collect runs it and hands each of its values to the collector. */
interface SuspendWrapper {
    suspend fun collect(collector: ActionContext)
}
