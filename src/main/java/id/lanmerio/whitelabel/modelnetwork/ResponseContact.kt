package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

/**
 * One page of favourite contacts; next_page_url is null on the last page.
 */
data class ResponseContact(
    val data: Page = Page()
) {
    data class Page(
        val data: List<JsonObject> = emptyList(),
        val next_page_url: String? = null
    )
}
