package id.lanmerio.whitelabel.modelnetwork

/**
 * One page of deposit history.
 */
data class ResponseHistoryDeposit(
    val data: Page = Page()
) {
    data class Page(val data: List<DataHistoryDeposit> = emptyList())
}
