/*
 * Gives a PurchaseActivity's view-model factory, store or creation extras as a no-argument
 * function, choosing which one by the kind fixed at construction.
 */
package unnamed;

import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import kotlin.jvm.functions.Function0;

public final class ViewModelSource implements Function0 {
    public final int kind;

    /**
     * The activity.
     */
    public final PurchaseActivity activity;

    public ViewModelSource(final PurchaseActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final PurchaseActivity activity = this.activity;
        switch (kind) {
            case 0x00:
                return activity.getDefaultViewModelProviderFactory();
            case 0x01:
                return activity.getViewModelStore();
            // Any kind other than 0 or 1, such as 2, returns the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
