/*
 * Reads and writes the slot at index in an ms1 object's float array. A null array reads as zero,
 * and writes to it are ignored. A changed value redraws the drawable and, when a
 * CallbackDispatcher is attached, pushes a derived value into the target MaterialButton's r0.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class CornerRadiusProperty extends FragmentLifecycleScope {
    public final int index;

    public CornerRadiusProperty(int i) {
        this.index = i;
    }

    @Override
    public final float l(mq2 mq2Var) {
        float[] fArr = ((ms1) mq2Var).s0;
        if (fArr != null) {
            return fArr[this.index];
        }
        return 0.0f;
    }

    @Override
    public final void p(mq2 mq2Var, float f) {
        ms1 ms1Var = (ms1) mq2Var;
        float[] fArr = ms1Var.s0;
        if (fArr != null) {
            int i = this.index;
            // An equal value returns early, so nothing is invalidated.
            if (fArr[i] != f) {
                fArr[i] = f;
                CallbackDispatcher callbackDispatcher = ms1Var.u0_2;
                if (callbackDispatcher != null) {
                    float i2 = ms1Var.i();
                    MaterialButton materialButton = (MaterialButton) callbackDispatcher.target;
                    int[] iArr = MaterialButton.z0;
                    // Truncates 11% of i(): for example, 20.0 gives 2.2, which is stored as 2.
                    int i3 = (int) (i2 * 0.11f);
                    if (materialButton.r0 != i3) {
                        materialButton.r0 = i3;
                        materialButton.j();
                        materialButton.invalidate();
                    }
                }
                ms1Var.invalidateSelf();
            }
        }
    }
}
