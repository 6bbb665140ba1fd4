/*
 * The deposit methods reply: payment methods grouped under their captions.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseBank(
    val data: List<BankGroup>? = null
)
