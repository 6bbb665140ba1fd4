/*
 * Runs tasks either on an Android Handler or on a fixed pool of two threads, depending on kind.
 * The int constructor gives kind 3 the pool and every other kind a main-looper Handler, while the
 * second constructor takes any Handler. getBackgroundExecutor lazily creates one kind-3 instance
 * that all callers share.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class AppExecutor implements Executor {

    public final Object target;

    public final int kind;

    public static volatile AppExecutor INSTANCE;

    public AppExecutor(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.target = Executors.newFixedThreadPool(2, new NamedThreadFactory(2));
                return;
            default:
                this.target = new Handler(Looper.getMainLooper());
                return;
        }
    }

    public AppExecutor(Handler handler, int i) {
        this.kind = i;
        this.target = handler;
    }

    public static Executor getBackgroundExecutor() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        // The volatile field lets the unlocked read above see only a fully built instance. The
        // second check inside the lock stops two racing threads from each creating a pool.
        synchronized (AppExecutor.class) {
            if (INSTANCE == null) {
                INSTANCE = new AppExecutor(3);
            }
        }
        return INSTANCE;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                Handler handler = (Handler) this.target;
                // Throws NullPointerException for a null runnable before anything is posted.
                runnable.getClass();
                // Handler.post returns false when its looper is quitting. Only kind 1 turns that
                // into an exception; kinds 0 and 2 drop the task.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 2:
                ((Handler) this.target).post(runnable);
                return;
            // Kind 3 and any unlisted kind arrive here, so target must be the pool or the cast
            // throws ClassCastException.
            default:
                ((ExecutorService) this.target).execute(runnable);
                return;
        }
    }
}
