package id.lanmerio.whitelabel.modelnetwork

/**
 * One member transfer in full; nominal arrives as text, fee and total as numbers.
 */
data class TransferSesamaDetail(
    val id_transaction: String? = null,
    val status: String? = null,
    val time: String? = null,
    val transfer_method: String? = null,
    val nominal: String? = null,
    val fee: Number? = null,
    val total: Number? = null,
    val from_customer: TransferSesamaMember? = null,
    val to_customer: TransferSesamaMember? = null
)
