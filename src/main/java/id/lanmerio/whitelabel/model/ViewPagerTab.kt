package id.lanmerio.whitelabel.model

/**
 * A history tab: its key and its translated label.
 */
data class ViewPagerTab(
    val key: String,
    val label: String
)
