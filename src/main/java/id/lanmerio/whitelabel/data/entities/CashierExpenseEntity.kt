/*
 * Immutable expense record holding an amount, a description and a creation time in milliseconds;
 * id defaults to 0L.
 */
package id.lanmerio.whitelabel.data.entities

data class CashierExpenseEntity(
    val id: Long = 0L,
    val nominal: Long,
    val description: String,
    val createdAtMillis: Long
)
