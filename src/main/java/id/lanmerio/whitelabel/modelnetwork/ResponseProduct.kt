/*
 * The prepaid products reply: a nullable list of Product entries.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseProduct(
    val data: List<Product>? = null
)
