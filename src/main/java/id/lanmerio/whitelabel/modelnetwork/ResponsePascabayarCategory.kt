/*
 * Postpaid categories delivered as HomeProduct rows, the home screen's product type.
 */
package id.lanmerio.whitelabel.modelnetwork

import id.lanmerio.whitelabel.model.HomeProduct

data class ResponsePascabayarCategory(
    val data: ArrayList<HomeProduct>? = null
)
