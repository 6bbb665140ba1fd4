package id.lanmerio.whitelabel.modelnetwork

/**
 * A deposit payment method; an "internal" vendor's logo is a path on the app's server.
 */
data class Bank(
    val payment_id: Int = 0,
    val payment_name: String? = null,
    val payment_description: String? = null,
    val type_payment: String? = null,
    val vendor_payment: String? = null,
    val logo: String? = null
)
