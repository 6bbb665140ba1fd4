package id.lanmerio.whitelabel.model

/**
 * One label/value row of a detail list; isCopy and visible are the row's display flags.
 */
data class Detail(
    val key: String?,
    val value: String?,
    val isCopy: Boolean? = false,
    val visible: Boolean? = true
) {
    /** The callers' form of the defaults: bit 4 of mask takes isCopy's default, bit 8 visible's. */
    constructor(key: String?, value: String?, isCopy: Boolean?, visible: Boolean?, mask: Int, marker: Any?) :
        this(key, value, if (mask and 4 != 0) false else isCopy, if (mask and 8 != 0) true else visible)
}
