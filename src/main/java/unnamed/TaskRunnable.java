package unnamed;

import androidx.credentials.exceptions.GetCredentialUnknownException;

/**
 * A task handed to an executor or a future's listener list; kind picks what it does with the two
 * values it captured. Case 28: DynamicHolder's surface request re-posted to the main thread
 * (target the holder, value the request).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable(int kind, Object target) {
        this(kind, target, null);
    }

    public TaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // The capture wait is over: its listener leaves the camera control.
                ((CaptureControl) target).removeCaptureListener((CaptureResultListener) value);
                return;
            }
            case 15: {
                // One camera finished releasing; the last one completes the repository's deinit.
                CameraRegistry registry = (CameraRegistry) target;
                synchronized (registry.lock) {
                    registry.releasingCameras.remove(value);
                    if (registry.releasingCameras.isEmpty() && registry.deinitCompleter != null) {
                        registry.deinitCompleter.set(null);
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
                return;
            }
            case 16: {
                // Every camera is released: the shutdown is complete.
                ((FutureOwner) value).set(null);
                return;
            }
            case 21: {
                // The hidden sign-in activity could not be started.
                ((Executable) target).getTarget().onError(new GetCredentialUnknownException("Failed to launch the sign-in screen"));
                return;
            }
            case 22: {
                ((Executable2) target).getTarget().onError(new GetCredentialUnknownException("Failed to launch the sign-in screen"));
                return;
            }
            case 28: {
                ((DynamicHolder) target).onSurfaceRequested((SurfaceRequestHolder) value);
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
