/*
 * The name and phone of a member transfer's sender or receiver.
 */
package id.lanmerio.whitelabel.modelnetwork

data class TransferSesamaMember(
    val name: String? = null,
    val phone: String? = null
)
