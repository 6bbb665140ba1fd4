package id.lanmerio.whitelabel.model

/**
 * One label/value row of a detail list; isCopy and visible are the row's display flags.
 */
data class Detail(
    val key: String?,
    val value: String?,
    val isCopy: Boolean? = false,
    val visible: Boolean? = true
)
