/*
 * A generic reply: a message and an untyped JSON data object.
 */
package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

data class DefaultResponse(
    val message: String? = null,
    val data: JsonObject? = null
)
