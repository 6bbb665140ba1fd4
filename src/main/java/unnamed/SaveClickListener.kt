package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment
import kotlinx.coroutines.launch

/**
 * The save button of AccountMarkupReferralFragment: shows the loading sheet and sends both markup
 * fields (updateMarkupReferral); parentView lets field errors reach the input layouts.
 */
class SaveClickListener(
    private val fragment: AccountMarkupReferralFragment,
    private val prepaidInput: TextInputEditText,
    private val postpaidInput: TextInputEditText,
    private val parentView: View,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.progressDialog?.let {
            it.prepare()
            it.show(fragment.requireActivity().supportFragmentManager, "sheet_loading")
        }
        fragment.lifecycleScope.launch {
            updateMarkupReferral(fragment, prepaidInput, postpaidInput, parentView)
        }
    }
}
