/*
 * Supplies the factory, store or creation extras of the activity it holds, chosen by caseIndex, so
 * that a view-model lookup can obtain each one lazily.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The view-model producers of TransferActivity: 0 its default factory, 1 its store, 2 its creation
 * extras.
 */
public final class ActivityViewModelLambda implements Function0<Object> {
    public final ComponentActivity target;
    public final int caseIndex;

    public ActivityViewModelLambda(ComponentActivity target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.target.getDefaultViewModelProviderFactory();
            case 1:
                return this.target.getViewModelStore();
            default:
                // Any index other than 0 or 1 returns the creation extras.
                return this.target.getDefaultViewModelCreationExtras();
        }
    }
}
