package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

/**
 * One page of commissions.
 */
data class ListDownlineKomisi(
    val data: List<JsonObject>? = null
)
