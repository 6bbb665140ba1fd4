package id.lanmerio.whitelabel.model

/**
 * The detail rows built from a deposit.
 */
data class ResponseFactoryDeposit(
    val data: ArrayList<Detail>
)
