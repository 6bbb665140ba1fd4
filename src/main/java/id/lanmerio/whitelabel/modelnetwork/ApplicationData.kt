/*
 * The template part of the "assets" reply; has_custom_template may be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ApplicationData(
    val has_custom_template: Int? = null
)
