package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** One request for a preview surface: its descriptor and the listeners run when it ends. */
public final class SurfaceRequestHolder {
    public final SurfaceDescriptor descriptor;
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean done;

    public SurfaceRequestHolder(SurfaceDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Runs the listener on the executor when the request ends (at once if it has ended). */
    public synchronized void addListener(Executor executor, Runnable listener) {
        if (this.done) {
            executor.execute(listener);
        } else {
            this.listeners.add(() -> executor.execute(listener));
        }
    }

    public void finish() {
        ArrayList<Runnable> pending;
        synchronized (this) {
            this.done = true;
            pending = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }
}
