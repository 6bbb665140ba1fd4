/*
 * The reply that lists the banks money can be sent to.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseBankTransfer(
    val data: List<BankTransfer>? = null
)
