/*
 * A deposit reduced to its numeric id and its type text.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Deposit(
    val id: Int = 0,
    val type: String? = null
)
