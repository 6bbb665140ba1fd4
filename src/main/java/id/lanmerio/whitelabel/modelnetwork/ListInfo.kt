/*
 * A reply that wraps a nullable list of news items.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListInfo(
    val data: List<Info>? = null
)
