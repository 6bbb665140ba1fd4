/*
 * The banner reply: a nullable list of DataBanner items.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseBanner(
    val data: List<DataBanner>? = null
)
