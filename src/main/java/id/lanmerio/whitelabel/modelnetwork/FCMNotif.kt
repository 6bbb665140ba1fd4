package id.lanmerio.whitelabel.modelnetwork

/**
 * The "action" of a push message.
 */
data class FCMNotif(
    val id: Int = 0,
    val type: String? = null,
    val via: String? = null
)
