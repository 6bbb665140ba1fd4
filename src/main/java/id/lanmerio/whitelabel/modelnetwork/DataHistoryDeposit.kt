package id.lanmerio.whitelabel.modelnetwork

/**
 * One deposit of the history.
 */
data class DataHistoryDeposit(
    val id: Int = 0,
    val type: String? = null,
    val status: String? = null,
    val nominal_transfer: Number? = null,
    val payment_number: String? = null,
    val created_at: String? = null,
    val payment: DataPayment? = null
)
