/*
 * A configuration entry's value: a client id or a referral-input setting.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ConfigValue(
    val client_id: ClientId? = null,
    val input_referral: InputReferral? = null
)
