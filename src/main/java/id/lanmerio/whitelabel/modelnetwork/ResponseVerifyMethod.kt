/*
 * The reply that lists the ways an OTP can be received.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseVerifyMethod(
    val data: List<VerifyMethod>? = null
)
