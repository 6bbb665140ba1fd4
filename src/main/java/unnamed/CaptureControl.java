package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The camera control's capture results: each result is handed, on the control's executor, to the
 * listeners added; a listener that answers true is done and leaves.
 */
public final class CaptureControl {
    public final Executor executor;
    private final Set<CaptureResultListener> listeners = new HashSet<>();

    public CaptureControl(Executor executor) {
        this.executor = executor;
    }

    public final void addCaptureListener(CaptureResultListener listener) {
        executor.execute(() -> listeners.add(listener));
    }

    public final void removeCaptureListener(CaptureResultListener listener) {
        executor.execute(() -> listeners.remove(listener));
    }

    /** Called with each completed capture result. */
    public final void onCaptureCompleted(TotalCaptureResult result) {
        executor.execute(() -> listeners.removeIf(listener -> listener.onResult(result)));
    }
}
