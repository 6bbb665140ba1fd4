/*
 * Transaction header storing total sales and total profit, plus transaction and creation
 * timestamps in milliseconds.
 */
package id.lanmerio.whitelabel.data.entities

data class CashierTransactionEntity(
    val id: Long = 0L,
    val transactionDateMillis: Long,
    val createdAtMillis: Long,
    val totalSales: Long,
    val totalProfit: Long
)
