/*
 * Immutable item record pairing a name and unit with separate cost and sell prices as Long.
 */
package id.lanmerio.whitelabel.data.entities

data class CashierItemEntity(
    val id: Long = 0L,
    val name: String,
    val unit: String,
    val costPrice: Long,
    val sellPrice: Long
)
