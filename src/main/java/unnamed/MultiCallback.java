package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of PurchasePrabayarFragment. Case 3 observes the selector's category list and, once
 * there is one, arms the selector (MultiActionClickListener case 7). Case 15 observes the chosen
 * operator and shows or hides the operator row. Case 16 is the success callback of the first
 * operator request: it keeps the operators and applies the operator id the screen was opened with.
 */
public final class MultiCallback implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int caseIndex;

    public MultiCallback(Object first, Object second, Object third, int caseIndex) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 3: {
                CpPrabayarSelector selector = (CpPrabayarSelector) this.first;
                List list = (List) value;
                if (list == null || list.isEmpty()) {
                    selector.setOnClickListener(null);
                    selector.setVisibility(View.GONE);
                    break;
                }
                selector.setVisibility(View.VISIBLE);
                ImageView arrow = (ImageView) selector.findViewById(R.id.imageView_arrow_down);
                if (arrow != null) {
                    arrow.setVisibility(View.VISIBLE);
                }
                selector.setOnClickListener(new MultiActionClickListener(selector, this.second, this.third, 7));
                break;
            }
            case 15: {
                RelativeLayout operatorLayout = (RelativeLayout) this.first;
                if (operatorLayout != null) {
                    operatorLayout.setVisibility(value != null ? View.VISIBLE : View.GONE);
                }
                break;
            }
            default: {
                String operatorId = (String) this.first;
                PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.second;
                fragment.isRequesting = false;
                if (value instanceof List) {
                    fragment.operatorList = (List) value;
                    // The category's operators are also the selector's list (case 3 arms it).
                    fragment.getViewModel().categoryState.setValue(value);
                }
                if (operatorId != null) {
                    Operator operator = fragment.findOperator();
                    if (operator != null) {
                        fragment.getViewModel().updateOperator(operator, fragment.operatorList, fragment.getAccountRepository());
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
