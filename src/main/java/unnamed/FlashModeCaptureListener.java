/*
 * Shares pendingFuture and flashRequired with the controller, and reads the flash mode from each
 * finished capture's request rather than from its result.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashModeCaptureListener implements CaptureResultCallback {
    public final CameraController controller;

    public FlashModeCaptureListener(CameraController controller) {
        this.controller = controller;
    }

    // Completes the pending request once a capture reports the expected flash state.
    @Override
    public final boolean onResult(TotalCaptureResult totalCaptureResult) {
        if (((FutureOwner) this.controller.pendingFuture) != null) {
            Integer num = (Integer) totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
            // Agreement means flash mode 2 when flashRequired is true, or any other or absent mode
            // when it is false.
            if ((num != null && num.intValue() == 2) == this.controller.flashRequired) {
                ((FutureOwner) this.controller.pendingFuture).set(null);
                // Clearing the field turns later results into no-ops until a new future is
                // installed.
                this.controller.pendingFuture = null;
            }
        }
        return false;
    }
}
