package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

/**
 * An error body; errors maps each field to its messages.
 */
data class ErrorResponse(
    val message: String? = null,
    val errors: JsonObject? = null
)
