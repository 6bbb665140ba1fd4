package id.lanmerio.whitelabel.view.print

/**
 * Loading state of the receipt: state true while loading, message set on failure.
 */
data class DataLoader(
    val state: Boolean?,
    val message: String?
)
