/*
 * The report categories reply, each category a key and label pair.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * The report categories.
 */
data class ResponseReport(
    val categories: List<Category>? = null
) {
    data class Category(val key: String? = null, val label: String? = null)
}
