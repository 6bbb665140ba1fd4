package unnamed;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

/**
 * Operator picked in PurchasePrabayarFragment's selector (case 28): it becomes the view model's
 * operator, which loads that operator's products.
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
        fragment.getViewModel().updateOperator(operator, fragment.operatorList, fragment.getAccountRepository());
    }
}
