/*
 * Bank transfer history rows; data defaults to an empty list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListTransferBank(
    val data: List<TransferBank> = emptyList()
)
