package id.lanmerio.whitelabel.modelnetwork

/**
 * A postpaid product.
 */
data class Pascabayar(
    val id: Int = 0,
    val product_name: String? = null,
    val description: String? = null
)
