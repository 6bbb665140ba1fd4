package unnamed;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of the category's operators in PurchasePrabayarFragment (case 25), attached when the
 * screen was opened without an operator: it keeps the list, and when the typed number already
 * resolves to one operator, that operator is chosen.
 */
public final class CategoryObserver implements Function1 {
    public final int caseIndex;
    public final PurchasePrabayarFragment fragment;
    public final PrabayarCategory category;

    public CategoryObserver(int caseIndex, PurchasePrabayarFragment fragment, PrabayarCategory category) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final Object invoke(Object value) {
        PurchasePrabayarFragment fragment = this.fragment;
        if (value instanceof List) {
            fragment.operatorList = (List) value;
            Operator operator = fragment.findOperator();
            if (operator != null) {
                fragment.getViewModel().updateOperator(operator, fragment.operatorList, fragment.getAccountRepository());
            }
        }
        return Unit.INSTANCE;
    }
}
