/*
 * A titled group of account-menu rows, each row an Account.
 */
package id.lanmerio.whitelabel.model

data class ListAccount(
    val title: String?,
    val account: ArrayList<Account>
)
