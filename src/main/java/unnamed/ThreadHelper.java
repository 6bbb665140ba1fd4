/*
 * Implements the AndroidX TaskExecutor. Disk-IO work runs on a fixed pool of four threads from
 * WorkerThreadFactory, and main-thread work is posted through a Handler on the main Looper.
 * isMainThread compares the current thread with the main Looper's thread. The main Handler is
 * created lazily on the first post, guarded by lock.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.arch.core.executor.TaskExecutor;

public final class ThreadHelper extends TaskExecutor {

    public final Object lock;
    public final ExecutorService executor;
    /**
     * Volatile so the double-checked null test in postToMainThread sees a fully built Handler
     * without taking the lock on every post.
     */
    public volatile Handler mainHandler;

    public ThreadHelper() {
        lock = new Object();
        executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory(1));
    }

    // Creates an asynchronous Handler, falling back to a plain one when the hidden constructor is unavailable
    public static Handler createHandler(Looper looper) {
        // API 28 added the public Handler.createAsync, so reflection is attempted only on older
        // releases.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        } else {
            try {
                return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
            } catch (NoSuchMethodException | InvocationTargetException e) {
                return new Handler(looper);
            } catch (IllegalAccessException | InstantiationException e2) {
                return new Handler(looper);
            }
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
