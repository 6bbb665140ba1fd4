package unnamed

/** Collector put between a flow and its downstream collector: each value is handed on as is. */
class ValueWrapper(val kind: Int, val downstream: ActionContext) : ActionContext {
    override suspend fun transform(value: Any?) {
        downstream.transform(value)
    }
}
