package id.lanmerio.whitelabel.modelnetwork

/**
 * A prepaid operator; prefix is a comma-separated list of number prefixes.
 */
data class Operator(
    val id: Number = 0,
    val product_name: String? = null,
    val prefix: String? = null,
    val icon: String? = null,
    val protect: String? = null,
    val url_omni: String? = null,
    val url_omni_payment: String? = null
)
