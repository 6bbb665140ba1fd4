package id.lanmerio.whitelabel.modelnetwork

import id.lanmerio.whitelabel.model.Detail

/**
 * A bill inquiry reply: its rows, price, invoice and message.
 */
data class ResponseOmniinquiry(
    val detail: List<Detail> = emptyList(),
    val price: Number? = null,
    val invoice: String? = null,
    val message: String? = null
)
