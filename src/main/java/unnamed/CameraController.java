package unnamed;

/**
 * The camera's flash state: the future waiting for the flash mode to take effect (null when none
 * waits), and whether the flash is wanted.
 */
public final class CameraController {
    public FutureOwner pendingFuture;
    public boolean flashRequired;
}
