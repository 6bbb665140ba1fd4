package unnamed

/** Receives the values a flow hands on, one transform call per value. */
interface ActionContext {
    suspend fun transform(value: Any?)
}
