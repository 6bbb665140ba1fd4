package id.lanmerio.whitelabel.model

/**
 * A product category; withPrefix, regex and regex_type ride along in its JSON to PrabayarCategory.
 */
data class HomeProduct(
    val id: Int = 0,
    val product_id: String? = null,
    val product_name: String? = null,
    val icon: String? = null,
    val withPrefix: String? = null,
    val regex: String? = null,
    val regex_type: String? = null
)
