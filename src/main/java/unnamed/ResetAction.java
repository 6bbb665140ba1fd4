package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The empty success callback of a reload (case 19, PurchasePrabayarFragment.resetSelection).
 */
public final class ResetAction implements Function1 {
    public final int caseIndex;

    public ResetAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
