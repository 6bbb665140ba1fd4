package unnamed

/**
 * A holder of two values, like kotlin.Pair. Each caller reads them under its own names: the first
 * as first, label, key or content, the second as second, colorRes or value.
 */
class EventWrapper(data: Any?, updatedSource: Any?) {
    @JvmField val first: Any? = data
    @JvmField val second: Any? = updatedSource
    @JvmField val label: Any? = data
    @JvmField val key: Any? = data
    @JvmField val content: Any? = data
    @JvmField val colorRes: Any? = updatedSource
    @JvmField val value: Any? = updatedSource
}
