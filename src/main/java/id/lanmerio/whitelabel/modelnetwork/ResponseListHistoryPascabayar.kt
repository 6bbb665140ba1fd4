package id.lanmerio.whitelabel.modelnetwork

/**
 * One page of postpaid history.
 */
data class ResponseListHistoryPascabayar(
    val data: Page = Page()
) {
    data class Page(val data: List<DataPascabayar> = emptyList())
}
