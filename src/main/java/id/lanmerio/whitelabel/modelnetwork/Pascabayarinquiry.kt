package id.lanmerio.whitelabel.modelnetwork

/**
 * A postpaid bill; the first three amounts arrive as text, invoice is sent back to pay it.
 */
data class Pascabayarinquiry(
    val no_pelanggan: String? = null,
    val nama_pelanggan: String? = null,
    val periode: String? = null,
    val jumlah_tagihan: String? = null,
    val biaya_admin: String? = null,
    val total_tagihan: String? = null,
    val fee: Number = 0,
    val cashback: Number = 0,
    val total_bayar: Number = 0,
    val detail: List<Tagihan>? = null,
    val invoice: Number? = null
)
