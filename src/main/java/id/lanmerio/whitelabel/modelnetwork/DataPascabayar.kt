package id.lanmerio.whitelabel.modelnetwork

/**
 * A postpaid transaction.
 */
data class DataPascabayar(
    val id: Int = 0,
    val status: String? = null,
    val created_at: String? = null,
    val product_name: String? = null,
    val no_pelanggan: String? = null,
    val bill_tagihan: String? = null,
    val bill_total_tagihan: String? = null,
    val bill_total_bayar: String? = null,
    val cashback: Number? = null,
    val serial_number: String? = null,
    val message: String? = null
)
