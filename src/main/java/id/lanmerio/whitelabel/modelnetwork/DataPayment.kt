/*
 * The payment method's name and checkout URL attached to a deposit.
 */
package id.lanmerio.whitelabel.modelnetwork

data class DataPayment(
    val payment_name: String? = null,
    val checkout_url: String? = null
)
