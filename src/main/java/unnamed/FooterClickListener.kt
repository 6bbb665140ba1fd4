package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import id.lanmerio.whitelabel.component.CpDepositSelector
import id.lanmerio.whitelabel.component.CpNominalSelector
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment
import kotlinx.coroutines.launch

/**
 * The footer button of DepositFeatureFragment: with a nominal typed (the selector shows its own
 * validation otherwise) and a payment method chosen (else the method sheet opens), shows the
 * loading sheet and sends the deposit (submitDeposit).
 */
class FooterClickListener(
    private val nominalSelector: CpNominalSelector,
    private val fragment: DepositFeatureFragment,
    private val fragmentManager: FragmentManager,
    private val depositSelector: CpDepositSelector?,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nominal = nominalSelector.getNominal() ?: return
        if (fragment.bank == null) {
            fragment.bankSheet?.show(fragmentManager, "sheet_payment")
            return
        }
        fragment.loadingSheet?.show(fragmentManager, "sheet_loading")
        fragment.lifecycleScope.launch {
            submitDeposit(fragment, nominal)
        }
    }
}
