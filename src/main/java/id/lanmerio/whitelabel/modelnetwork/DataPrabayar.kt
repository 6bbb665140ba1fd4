package id.lanmerio.whitelabel.modelnetwork

/**
 * A prepaid transaction; id 0 means it is still queued.
 */
data class DataPrabayar(
    val id: Number = 0,
    val status: String? = null,
    val created_at: String? = null,
    val product_name: String? = null,
    val destination: String? = null,
    val price: Number = 0,
    val price_selling: Number = 0,
    val cashback: Number = 0,
    val serial_number: String? = null,
    val message: String? = null
)
