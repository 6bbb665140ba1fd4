package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

/**
 * One page of withdrawals.
 */
data class ListDownlinePenarikan(
    val data: List<JsonObject>? = null
)
