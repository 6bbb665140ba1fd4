/*
 * The client id that a configuration value carries, read by AccountFragment.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ClientId(
    val value: String? = null
)
