package id.lanmerio.whitelabel.modelnetwork

/**
 * One bank transfer in full; the amounts arrive as text.
 */
data class TransferBankDetail(
    val id: Int = 0,
    val status: String? = null,
    val product_name: String? = null,
    val no_rekening: String? = null,
    val nama_rekening: String? = null,
    val nominal: String? = null,
    val fee_admin: String? = null,
    val total: String? = null,
    val serial_number: String? = null,
    val message: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
