/*
 * A captioned group of deposit payment methods, as ResponseBank lists them.
 */
package id.lanmerio.whitelabel.modelnetwork

data class BankGroup(
    val caption: String? = null,
    val data: List<Bank>? = null
)
