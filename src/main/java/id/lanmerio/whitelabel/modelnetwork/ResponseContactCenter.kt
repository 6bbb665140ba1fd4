/*
 * The support channels reply; data defaults to an empty list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseContactCenter(
    val data: List<ContactCenter> = emptyList()
)
