/*
 * The postpaid products reply; data defaults to an empty list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayar(
    val data: List<Pascabayar> = emptyList()
)
