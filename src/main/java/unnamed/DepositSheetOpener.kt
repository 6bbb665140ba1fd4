/*
 * Implements a suspend function over a CoroutineScope, so an instance can be handed straight to a
 * coroutine launcher, and invoking it simply runs open. Both the keyboard call and the fragment
 * transaction act on views, so the coroutine should run on the main thread.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import id.lanmerio.whitelabel.component.CpPrabayarSelector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the keyboard, waits briefly, then prepares and shows the deposit sheet.
class DepositSheetOpener(private val selector: CpPrabayarSelector, private val fragmentManager: FragmentManager) : suspend (CoroutineScope) -> Unit {
    // The launched form: caseIndex only tells the two purchase screens apart.
    constructor(selector: CpPrabayarSelector, fragmentManager: FragmentManager, completion: Continuation<*>?, caseIndex: Int) : this(selector, fragmentManager)

    override suspend fun invoke(scope: CoroutineScope) = open()

    suspend fun open() {
        val systemService = selector.context.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(selector.windowToken, 0)
        // This is a suspending delay rather than a blocking sleep, so cancelling the coroutine
        // here means the sheet is never shown.
        delay(100L)

        val sheet = selector.popup
        // The sheet is attached only when a popup exists, and the safe call on show means a null
        // popup shows nothing. The "sheet_deposit" tag lets the fragment manager find the sheet
        // later.
        if (sheet != null) {
            val context: Context = selector.context
            sheet.attach(context, selector.purchaseViewModel)
        }
        selector.popup?.show(fragmentManager, "sheet_deposit")
    }
}
