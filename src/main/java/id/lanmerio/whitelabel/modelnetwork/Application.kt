package id.lanmerio.whitelabel.modelnetwork

/**
 * The "assets" reply: template data, add-on flags and configuration entries.
 */
data class Application(
    val data: ApplicationData? = null,
    val dataAddon: ApplicationAddOn? = null,
    val dataConfiguration: List<ApplicationConfiguration>? = null
)
