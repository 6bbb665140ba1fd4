package id.lanmerio.whitelabel.modelnetwork

/**
 * A way to receive the OTP (SMS, WhatsApp or e-mail).
 */
data class VerifyMethod(
    val id: Number = 0,
    val name: String? = null
)
