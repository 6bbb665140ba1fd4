/*
 * Wraps the page of bank transfer history inside a data object.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseTransferBank(
    val data: ListTransferBank? = null
)
