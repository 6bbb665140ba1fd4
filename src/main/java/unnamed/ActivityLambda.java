/*
 * Three zero-argument producers over one ComponentActivity, chosen by caseIndex, that supply the
 * pieces a view-model lookup asks for.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity's viewModels(): 0 its default factory, 1 its ViewModelStore,
 * 2 its default creation extras.
 */
public final class ActivityLambda implements Function0<Object> {
    public final Object target;
    public final int caseIndex;

    public ActivityLambda(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // The target must be a ComponentActivity or the cast throws; every index other than 0 and
        // 1 falls through to the creation extras.
        ComponentActivity activity = (ComponentActivity) this.target;
        switch (this.caseIndex) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
