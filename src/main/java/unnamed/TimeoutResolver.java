package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Passes on the outcome of a future, or fails with TimeoutException when it isn't done within
 * millis (timed by scheduler).
 */
public final class TimeoutResolver implements FutureResolver {
    public final ListenableFuture future;
    public final ScheduledExecutorService scheduler;
    public final long millis;
    public final int kind;

    public TimeoutResolver(ListenableFuture future, ScheduledExecutorService scheduler, long millis, int kind) {
        this.future = future;
        this.scheduler = scheduler;
        this.millis = millis;
        this.kind = kind;
    }

    @Override
    public final Object attachCompleter(FutureOwner owner) {
        ListenableFuture input = this.future;
        ScheduledFuture timeout = this.scheduler.schedule(() -> {
            if (!input.isDone()) {
                owner.setException(new TimeoutException("Future[" + input + "] is not done within " + this.millis + " ms."));
            }
        }, this.millis, TimeUnit.MILLISECONDS);
        input.addListener(() -> {
            timeout.cancel(true);
            try {
                owner.set(input.get());
            } catch (ExecutionException e) {
                owner.setException(e.getCause());
            } catch (Exception e) {
                owner.setException(e);
            }
        }, CameraXExecutors.directExecutor());
        return "TimeoutFuture[" + input + "]";
    }
}
