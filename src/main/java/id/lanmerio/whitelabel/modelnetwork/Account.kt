package id.lanmerio.whitelabel.modelnetwork

/**
 * The signed-in customer as the server sends it; the amounts arrive as text.
 */
data class Account(
    val id: Int = 0,
    val role: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val affiliate_id: String? = null,
    val referred_by: String? = null,
    val status: String? = null,
    val balance: String? = null,
    val komisi: String? = null,
    val pin_trx: String? = null,
    val account_verified_status: String? = null,
    val markup_prabayar: String? = null,
    val markup_pascabayar: String? = null,
    val brand_image: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
