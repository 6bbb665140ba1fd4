/*
 * Holds a reply's boolean status, a message text and a DetailRes payload.
 */
package id.lanmerio.whitelabel.view.print

data class ResponseJson(
    val status: Boolean,
    val message: String,
    val detail: DetailRes
)
