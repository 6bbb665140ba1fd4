package id.lanmerio.whitelabel.modelnetwork

/**
 * Input rules of a prepaid category; regex_type "2" means numeric input.
 */
data class PrabayarCategory(
    val withPrefix: String? = null,
    val regex: String? = null,
    val regex_type: String? = null
)
