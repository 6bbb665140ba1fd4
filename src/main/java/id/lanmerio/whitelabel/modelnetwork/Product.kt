package id.lanmerio.whitelabel.modelnetwork

/**
 * A prepaid product; zona and syarat are its zone and terms notes.
 */
data class Product(
    val product_id: String? = null,
    val product_name: String? = null,
    val description: String? = null,
    val price: Number = 0,
    val cashback: Number = 0,
    val status: String? = null,
    val zona: String? = null,
    val syarat: String? = null
)
