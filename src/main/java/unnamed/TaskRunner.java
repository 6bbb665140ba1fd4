/*
 * Callable that runs one of three jobs chosen by type. Type 0 trims a Worker under its lock and
 * rebuilds it when needed. Type 1 runs a Runnable. Any other value runs a Recorder's work at
 * background priority and always posts a null result. Every branch that completes returns null.
 */
package unnamed;

import android.os.Binder;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Callable {
    public final int type;
    public final Object target;

    public TaskRunner(int i, Object t) {
        this.type = i;
        this.target = t;
    }

    @Override
    public final Object call() throws IOException {
        int i = this.type;
        if (i == 0) {
            Worker cache = (Worker) this.target;
            // Locking the worker keeps the trim, the rebuild check and the counter reset from
            // interleaving with other code that locks the same object.
            synchronized (cache) {
                cache = (Worker) this.target;
                // A worker whose output is null is left untouched.
                if (cache.output != null) {
                    cache.trim();
                    cache = (Worker) this.target;
                    if (cache.needsRebuild()) {
                        Worker current = (Worker) this.target;
                        current.rebuild();
                        // pendingOps is reset only after a rebuild, so it keeps counting until the
                        // next one.
                        cache.pendingOps = 0;
                    }
                }
            }
            return null;
        } else if (i != 1) {
            Recorder task = (Recorder) this.target;
            AtomicBoolean cancelled = task.cancelled;
            // invoked is set before any work runs, so it is already true even when the work fails.
            task.invoked.set(true);
            try {
                // Priority 10 is Android's background thread priority.
                android.os.Process.setThreadPriority(10);
                try {
                    task.work.execute();
                } catch (RemoteException2 e) {
                    // A RemoteException2 is swallowed only when the task was already cancelled;
                    // otherwise it propagates.
                    if (!cancelled.get()) {
                        throw e;
                    }
                }
                // Sends any Binder commands still queued on this thread before returning.
                Binder.flushPendingCommands();
                return null;
            } catch (Throwable th) {
                // Any failure marks the task cancelled before it is rethrown.
                cancelled.set(true);
                throw th;
            } finally {
                // A null result is posted whether the work succeeded or threw.
                task.postResult(null);
            }
        } else {
            ((Runnable) this.target).run();
            return null;
        }
    }
}
