package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Operator picked in PurchasePrabayarFragment's selector (case 28): selectOperator opens the omni
 * page when the operator has one and omni is on, else it chooses the operator and loads its
 * products. In PurchasePrabayarPostpaidFragment's selector (case 23) the operator is chosen and
 * its products loaded.
 */
public final class ItemClickCallback implements ProductCallback {
    public final int caseIndex;
    public final Object target;

    public ItemClickCallback(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onOperatorSelected(Operator operator) {
        if (this.caseIndex == 23) {
            PurchasePrabayarPostpaidFragment postpaid = (PurchasePrabayarPostpaidFragment) this.target;
            postpaid.getViewModel().updateOperator(operator, null, postpaid.getAccountRepository());
            return;
        }
        PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.target;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ApiCallCoroutineKt.selectOperator(fragment, operator, continuation));
    }
}
