package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Sees each capture result; true when it is done and wants no more.
 */
public interface CaptureResultCallback {
    boolean onResult(TotalCaptureResult totalCaptureResult);
}
