package unnamed;

import androidx.camera.core.ImageProxy;

/** Takes the camera's newest image for the capture request waiting for it (pendingRequest). */
public abstract class ImageAnalysisHandler {
    public CaptureRequestState pendingRequest;

    public abstract void onImage(ImageProxy image);
}
