package id.lanmerio.whitelabel.data.entities

/**
 * A row of the alarms table; every column, id included, may be null.
 */
data class Alarm(
    val id: Long? = null,
    val name: String? = null,
    val time: String? = null,
    val is_active: Boolean? = null,
    val sound: String? = null,
    val location: String? = null,
    val id_location: String? = null,
    val date: String? = null
)
