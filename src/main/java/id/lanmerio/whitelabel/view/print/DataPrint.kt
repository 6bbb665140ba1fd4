package id.lanmerio.whitelabel.view.print

/**
 * The receipt parts; sn is the serial number, printed apart and kept from being edited.
 */
data class DataPrint(
    val printHead: String,
    val printBody: String,
    val snLabel: String,
    val sn: String,
    val footer: String,
    val footerResponse: String
)
