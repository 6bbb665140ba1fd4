package id.lanmerio.whitelabel.modelnetwork

/**
 * One configuration entry, e.g. MOBILE_SIGNIN_GOOGLE; status is "ACTIVE" when it is on.
 */
data class ApplicationConfiguration(
    val config_id: String? = null,
    val status: String? = null,
    val value: ConfigValue? = null
)
