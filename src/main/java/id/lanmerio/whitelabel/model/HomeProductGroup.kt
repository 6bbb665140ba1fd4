package id.lanmerio.whitelabel.model

/**
 * Categories shown under one heading; page is the destination id PurchaseActivity opens.
 */
data class HomeProductGroup(
    val list: ArrayList<HomeProduct>? = null,
    val category: String? = null,
    val page: Int = 0
)
