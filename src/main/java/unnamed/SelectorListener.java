package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of a CpPrabayarSelector's view model: case 0 follows the chosen operator, case 1 the
 * operator list. The selector shows only while there is something to choose or shown.
 */
public final class SelectorListener implements Function1 {
    public final CpPrabayarSelector selector;
    public final int caseIndex;

    public SelectorListener(CpPrabayarSelector selector, int caseIndex) {
        this.selector = selector;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                // A chosen operator keeps the selector on screen.
                if (value != null) {
                    this.selector.setVisibility(View.VISIBLE);
                }
                break;
            default:
                List operators = (List) value;
                this.selector.setVisibility(operators == null || operators.isEmpty() ? View.GONE : View.VISIBLE);
                break;
        }
        return Unit.INSTANCE;
    }
}
