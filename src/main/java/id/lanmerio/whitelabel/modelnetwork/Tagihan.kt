/*
 * One key/value line of a postpaid bill's detail list.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Tagihan(
    val key: String? = null,
    val value: String? = null
)
