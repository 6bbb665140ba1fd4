package unnamed

/** A block of suspending work, run for its result. */
fun interface SuspendBlock {
    suspend fun run(): Any?
}
