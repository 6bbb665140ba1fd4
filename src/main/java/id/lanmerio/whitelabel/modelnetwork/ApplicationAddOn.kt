/*
 * The "assets" reply's add-on switches, one Boolean per add-on; a switch left unset keeps its
 * default, false.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ApplicationAddOn(
    val MIX_ADDON_DOWNLINE: Boolean = false,
    val MIX_ADDON_TRF_SALDO_BANK: Boolean = false,
    val MIX_ADDON_TRF_SALDO_MEMBER: Boolean = false,
    val MIX_ADDON_CONTACT_FAV: Boolean = false,
    val MIX_ADDON_PRINT: Boolean = false,
    val MIX_ADDON_SOUNDBOX: Boolean = false,
    val MIX_ADDON_MEMBER_PREMIUM: Boolean = false
)
