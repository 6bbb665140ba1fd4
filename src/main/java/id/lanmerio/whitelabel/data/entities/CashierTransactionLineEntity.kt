/*
 * Links a transaction to an item by their Long ids, with an Int quantity.
 */
package id.lanmerio.whitelabel.data.entities

data class CashierTransactionLineEntity(
    val transactionId: Long,
    val itemId: Long,
    val quantity: Int
)
