/*
 * Immutable pair of a String id and a lokasi string.
 */
package id.lanmerio.whitelabel.data.entities

data class CityItem(
    val id: String, val lokasi: String
)
