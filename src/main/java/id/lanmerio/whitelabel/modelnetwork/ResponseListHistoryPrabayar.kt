package id.lanmerio.whitelabel.modelnetwork

/**
 * One page of prepaid history.
 */
data class ResponseListHistoryPrabayar(
    val data: Page = Page()
) {
    data class Page(val data: List<DataPrabayar> = emptyList())
}
