package id.lanmerio.whitelabel.modelnetwork

/**
 * One row of the bank transfer history.
 */
data class TransferBank(
    val id: Int = 0,
    val status: String? = null,
    val created_at: String? = null,
    val product_name: String? = null,
    val no_rekening: String? = null,
    val nominal: String? = null
)
