/*
 * Member transfer history rows; data defaults to an empty list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListTransferSesama(
    val data: List<TransferSesama> = emptyList()
)
