/*
 * Prepaid categories as HomeProduct rows, each carrying its input rules.
 */
package id.lanmerio.whitelabel.modelnetwork

import id.lanmerio.whitelabel.model.HomeProduct

data class ResponsePrabayarCategory(
    val data: ArrayList<HomeProduct>? = null
)
