package unnamed

import android.app.Activity
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment

/**
 * OK on the prepaid order's "Berhasil" alert (kind 3, an order accepted without an inbox id):
 * the purchase screen closes with its result, as after an order with an inbox id.
 */
class FragmentDialogCallback(private val fragment: PurchasePrabayarFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().apply {
            setResult(Activity.RESULT_OK, fragment.getViewModel().resultIntent)
            finish()
        }
    }
}
