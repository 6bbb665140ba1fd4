package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds a DAO of the database given as owner: case 5 the AlarmDao, case 6 the CashierDao. */
public final class DaoProvider implements Function0 {
    public final int caseIndex;
    public final Object owner;

    public DaoProvider(int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 5:
                return new AlarmDao(this.owner);
            case 6:
                return new CashierDao(this.owner);
            default:
                throw new IllegalStateException("case " + this.caseIndex);
        }
    }
}
