package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity's lazy view models, by case id modulo 3: 0 the factory, 1 the
 * store, 2 the creation extras (0 to 2 for one view model, 3 to 5 for the next).
 */
public final class LambdaFactory implements Function0 {
    public final ComponentActivity activity;
    public final int caseIndex;

    public LambdaFactory(ComponentActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex % 3) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
