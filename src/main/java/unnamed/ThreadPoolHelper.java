package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The luminosity listener of CameraActivity's image analysis (case 1): logs each frame's average
 * luminosity.
 */
public final class ThreadPoolHelper implements Function1<Double, Unit> {
    public final int caseIndex;

    public ThreadPoolHelper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Unit invoke(Double luma) {
        Log.d("CameraXBasic", "Average luminosity: " + luma);
        return Unit.INSTANCE;
    }
}
