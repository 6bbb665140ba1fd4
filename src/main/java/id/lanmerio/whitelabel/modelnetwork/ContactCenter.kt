package id.lanmerio.whitelabel.modelnetwork

/**
 * A support channel; id_number is the number or address shown.
 */
data class ContactCenter(
    val name: String? = null,
    val id_number: String? = null,
    val url_redirect: String? = null
)
