package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Operator picked in PurchasePrabayarFragment's selector (case 28): selectOperator opens the omni
 * page when the operator has one and omni is on, else it chooses the operator and loads its
 * products.
 */
public final class ItemClickCallback implements ProductCallback {
    public final int caseIndex;
    public final PurchasePrabayarFragment target;

    public ItemClickCallback(int caseIndex, PurchasePrabayarFragment target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onOperatorSelected(Operator operator) {
        PurchasePrabayarFragment fragment = this.target;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ApiCallCoroutineKt.selectOperator(fragment, operator, continuation));
    }
}
