package unnamed;

/**
 * A camera capture session whose state changes a CaptureCallback follows.
 */
public interface CaptureSession {
}
