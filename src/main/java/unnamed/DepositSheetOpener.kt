package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import id.lanmerio.whitelabel.component.CpPrabayarSelector
import kotlinx.coroutines.delay

// Hides the keyboard, waits briefly, then prepares and shows the deposit sheet.
class DepositSheetOpener(private val selector: CpPrabayarSelector, private val fragmentManager: FragmentManager) {
    suspend fun open() {
        val systemService = selector.context.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(selector.windowToken, 0)
        // Pauses 100 ms between hiding the keyboard and preparing the sheet.
        delay(100L)

        val sheet = selector.depositSheet
        if (sheet != null) {
            val context: Context = selector.context
            sheet.prepare(context, selector.purchaseViewModel)
        }
        // The field is read again after the suspend, so if it is null by then no sheet is shown.
        selector.depositSheet?.show(fragmentManager, "sheet_deposit")
    }
}
