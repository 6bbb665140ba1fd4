package unnamed

import id.lanmerio.whitelabel.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the first page of a history list. 0 and 1: the purchase histories (prepaid, postpaid)
 * of the main screen's history view model, after the main screen cleared them. 2: the list of a
 * history page (DepositHistoryFragment), chosen by the page's type, emptied first so the page
 * starts over.
 */
class TabLoadTask(private val target: Any?, completion: Continuation<*>?, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0, 1 -> {
                val activity = target as MainActivity
                val history = activity.balanceViewModel.value as TransactionHistoryViewModel
                return if (caseIndex == 0) history.fetchPrabayar(activity.session, null) else history.fetchPascabayar(activity.session, null)
            }
            else -> {
                val page = target as DepositHistoryFragment
                val history = page.historyViewModel
                return when (page.type) {
                    "Prabayar" -> { history.addPrabayar(ArrayList()); history.fetchPrabayar(page.client, null) }
                    "Pascabayar" -> { history.addPascabayar(ArrayList()); history.fetchPascabayar(page.client, null) }
                    else -> { history.addDeposits(ArrayList()); history.fetchDeposit(page.client, null) }
                }
            }
        }
    }
}
