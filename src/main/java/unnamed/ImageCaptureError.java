package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

/**
 * A failed image capture (CameraX's ImageCaptureException with the capture-failed code).
 */
public final class ImageCaptureError extends ImageCaptureException {
    public ImageCaptureError(String message, Throwable cause) {
        super(ImageCapture.ERROR_CAPTURE_FAILED, message, cause);
    }
}
