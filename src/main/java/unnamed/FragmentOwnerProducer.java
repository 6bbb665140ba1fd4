package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of the sign-in screens' own view models: case 3 gives the target (the
 * fragment itself), cases 2 and 4 hand on to the target producer and give what it gives.
 */
public final class FragmentOwnerProducer implements Function0 {
    public final int caseIndex;
    public final Object target;

    public FragmentOwnerProducer(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 3:
                return this.target;
            default:
                return ((Function0) this.target).invoke();
        }
    }
}
