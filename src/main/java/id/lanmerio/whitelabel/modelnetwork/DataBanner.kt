/*
 * Holds one banner record for Gson, mapping JSON keys to these snake_case property names; every
 * property has a default value.
 */
package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.annotations.SerializedName

data class DataBanner(
    @SerializedName("id")
    val id: Int = 0,
    val created_at: String = "",
    val created_by: String = "",
    val banner: String = "",
    val information_id: String? = "",
    val title: String = "",
    val status: String = "",
    val updated_at: String = "",
    val updated_by: String = ""
)
