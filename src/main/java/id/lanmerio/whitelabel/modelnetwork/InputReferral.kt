/*
 * The referral-input setting of a configuration value, held as status text.
 */
package id.lanmerio.whitelabel.modelnetwork

data class InputReferral(
    val status: String? = null
)
