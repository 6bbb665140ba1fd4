package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Waits for the first capture result the checker accepts (any result without a checker) and
 * completes its future with it.
 */
public final class CaptureResultListener {
    public final Logger checker;
    public final SafeFuture future;
    private final FutureOwner completer = new FutureOwner();

    public CaptureResultListener(Logger checker) {
        this.checker = checker;
        this.future = new SafeFuture(completer);
        completer.future = this.future;
        completer.tag = "waitForCaptureResult";
    }

    /** True when this listener is done. */
    public final boolean onResult(TotalCaptureResult result) {
        if (checker != null && !checker.check(result)) {
            return false;
        }
        completer.set(result);
        return true;
    }
}
