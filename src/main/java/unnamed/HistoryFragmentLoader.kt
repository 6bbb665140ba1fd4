package unnamed

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the history page on show. Launched as a coroutine block by the pull-to-refresh
 * (MultiTaskAdapter tag 12, kind 0) and the toolbar's reload (MultiActionClickListener 14, kind 1);
 * both kinds do the same. They launch it on GlobalScope, so it sets the lists on the main thread.
 */
class HistoryFragmentLoader @JvmOverloads constructor(
    private val fragment: HistoryFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
    @Suppress("UNUSED_PARAMETER") kind: Int = 0
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { load() }

    suspend fun load() {
        // Tab indices other than 0, 1 and 2 do nothing.
        when (fragment.getMainViewModel().currentTab) {
            0 -> {
                // Each tab hands an empty list to its own list before fetching, so the other tabs'
                // lists are left untouched.
                fragment.getHistoryViewModel().addPrabayar(ArrayList())
                fragment.getHistoryViewModel().fetchPrabayar(fragment.session, null)
            }
            1 -> {
                fragment.getHistoryViewModel().addPascabayar(ArrayList())
                fragment.getHistoryViewModel().fetchPascabayar(fragment.session, null)
            }
            2 -> {
                fragment.getHistoryViewModel().addDeposits(ArrayList())
                fragment.getHistoryViewModel().fetchDeposit(fragment.session, null)
            }
        }
    }
}
