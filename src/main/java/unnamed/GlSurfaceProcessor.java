package unnamed;

import androidx.camera.core.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * A surface processor that renders on its GL thread: its renderer, the executor of that thread
 * and the snapshots waiting for the next frame.
 */
public class GlSurfaceProcessor {
    public GlRenderer renderer;
    public Executor glExecutor;
    public final List pendingSnapshots = new ArrayList();

    /**
     * Runs task on the GL thread; when the thread no longer takes work, onFailure runs instead.
     */
    public final void executeSafely(Runnable task, Runnable onFailure) {
        try {
            this.glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            Logger.w("DefaultSurfaceProcessor", "Unable to executor runnable", e);
            onFailure.run();
        }
    }
}
