/*
 * Mutable holder of what the user enters at sign-up, sign-in and on the account screens; every
 * field may be null.
 */
package id.lanmerio.whitelabel.model

/**
 * What the sign-up, sign-in and account screens collect about the user.
 */
data class UserClient(
    var username: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var password: String? = null,
    var referred_by: String? = null,
    var gmailToken: String? = null,
    var otp: String? = null,
    var pin: String? = null,
    var premium: String? = null,
    var verify: String? = null,
    var saldo: String? = null,
    var markup_prabayar: String? = null,
    var markup_pascabayar: String? = null,
    private var affiliate_id: String? = null
) {
    /**
     * Sets the private affiliate_id from outside; the class declares no getter for it.
     */
    fun setAffiliate_id(affiliate_id: String?) {
        this.affiliate_id = affiliate_id
    }
}
