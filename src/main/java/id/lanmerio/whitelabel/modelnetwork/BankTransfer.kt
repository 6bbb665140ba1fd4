package id.lanmerio.whitelabel.modelnetwork

/**
 * A bank that money can be sent to.
 */
data class BankTransfer(
    val product_id: String? = null,
    val product_name: String? = null,
    val logo: String? = null,
    val fee_admin: String? = null
)
