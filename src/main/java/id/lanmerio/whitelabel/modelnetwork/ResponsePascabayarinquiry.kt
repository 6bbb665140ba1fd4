/*
 * Wraps one postpaid bill inquiry result, which may be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayarinquiry(
    val data: Pascabayarinquiry? = null
)
