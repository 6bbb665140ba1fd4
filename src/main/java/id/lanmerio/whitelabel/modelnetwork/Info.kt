package id.lanmerio.whitelabel.modelnetwork

/**
 * A news item; image is a path under img/banner/.
 */
data class Info(
    val id: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val image: String? = null,
    val created_at: String? = null
)
