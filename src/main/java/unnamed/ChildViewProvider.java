/*
 * Looks up one child view of the held view on demand; the case number fixed at construction picks
 * which child, so a lazy holder can delay the lookup until first use.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of CpInputEditText: case 0 looks up its TextInputLayout, case 1 its
 * validation line.
 */
public final class ChildViewProvider implements Function0 {
    public final Object target;
    public final int caseIndex;

    public ChildViewProvider(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        View owner = (View) this.target;
        // Any index other than 0 gets the validation line, not only 1; target must be a View or
        // the cast throws.
        switch (this.caseIndex) {
            case 0:
                return owner.findViewById(R.id.input_layout);
            default:
                return owner.findViewById(R.id.input_validation);
        }
    }
}
