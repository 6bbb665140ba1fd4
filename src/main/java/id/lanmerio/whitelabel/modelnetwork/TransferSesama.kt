package id.lanmerio.whitelabel.modelnetwork

/**
 * One row of the member transfer history.
 */
data class TransferSesama(
    val id: Int = 0,
    val date: String? = null,
    val nominal: String? = null,
    val status: String? = null,
    val from_customer: TransferSesamaMember? = null,
    val to_customer: TransferSesamaMember? = null
)
