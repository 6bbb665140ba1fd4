/*
 * The prepaid operators reply, each operator with its number prefixes.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseOperator(
    val data: List<Operator>? = null
)
