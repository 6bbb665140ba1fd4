/*
 * Wraps the page of member transfer history inside a data object.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseTransferSesama(
    val data: ListTransferSesama? = null
)
