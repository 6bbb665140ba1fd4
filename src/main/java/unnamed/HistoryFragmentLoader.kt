package unnamed

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment

class HistoryFragmentLoader(private val fragment: HistoryFragment) {
    suspend fun load() {
        // Tab indices other than 0, 1 and 2 do nothing.
        when (fragment.mainViewModel.tabIndex) {
            0 -> {
                // Each tab hands an empty list to its own list before fetching, so the other tabs'
                // lists are left untouched.
                fragment.historyViewModel.addPrabayar(ArrayList())
                fragment.historyViewModel.fetchPrabayar(fragment.apiSession, null)
            }
            1 -> {
                fragment.historyViewModel.addPascabayar(ArrayList())
                fragment.historyViewModel.fetchPascabayar(fragment.apiSession, null)
            }
            2 -> {
                fragment.historyViewModel.addDeposits(ArrayList())
                fragment.historyViewModel.fetchDeposit(fragment.apiSession, null)
            }
        }
    }
}
