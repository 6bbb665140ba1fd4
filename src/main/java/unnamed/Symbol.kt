package unnamed

/**
 * A named marker value, like kotlinx.coroutines.internal.Symbol: compared by identity and shown
 * as its name in angle brackets. kind is the merged class's case number.
 */
class Symbol(@JvmField val kind: Int, @JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
