package id.lanmerio.whitelabel.model

/**
 * One row of a history list; statusColor is a color resource id.
 */
data class History(
    val date: String?,
    val title: String?,
    val number: String?,
    val id: String?,
    val amount: String?,
    val status: String?,
    val statusColor: Int
)
