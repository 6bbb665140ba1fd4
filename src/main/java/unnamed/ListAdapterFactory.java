package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Function object chosen by caseIndex. Case 18: the application component of the application
 * given as target.
 */
public final class ListAdapterFactory implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ListAdapterFactory(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 18:
                return new ProviderModule(new ApplicationContextModule((Context) this.target));
            default:
                throw new IllegalStateException("case " + this.caseIndex);
        }
    }
}
