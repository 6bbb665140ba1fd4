package unnamed;

import androidx.camera.core.ImageCaptureException;

import java.util.concurrent.Executor;

/**
 * Answers one capture request on the caller's executor: pendingCount retries are left before a
 * failure reaches the callback.
 */
public final class ImageResponder {
    public final Executor executor;
    public final ErrorSink callback;
    public int pendingCount;

    public ImageResponder(Executor executor, ErrorSink callback, int pendingCount) {
        this.executor = executor;
        this.callback = callback;
        this.pendingCount = pendingCount;
    }

    /** Told of a failed capture. */
    public interface ErrorSink {
        void onError(ImageCaptureException exception);
    }
}
