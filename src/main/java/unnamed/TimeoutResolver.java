/*
 * Settles a completer with the source future's value or failure, or with a TimeoutException if the
 * source is not done within timeoutMillis. attachCompleter adds a listener that copies the outcome
 * on the calling thread. Only when the source is still pending does it schedule the timeout on
 * scheduler and cancel it once the source finishes.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completes a future (made by MiscUtils.toFuture) with the source future's outcome, or with a
 * TimeoutException when the source is not done within timeoutMillis.
 */
public final class TimeoutResolver implements FutureResolver {
    public final ListenableFuture source;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;
    public final int caseIndex;

    public TimeoutResolver(ListenableFuture source, ScheduledExecutorService scheduler, long timeoutMillis, int caseIndex) {
        this.source = source;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object attachCompleter(FutureOwner completer) {
        ListenableFuture input = this.source;
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (ExecutionException e) {
                // An ExecutionException is unwrapped, so the completer fails with the source's own
                // cause rather than the wrapper.
                completer.setException(e.getCause());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, Runnable::run);
        // A source that is already done was copied at once by the listener above, because
        // Runnable::run runs it inline, so no timeout task is needed.
        if (!input.isDone()) {
            ScheduledFuture<?> timeout = this.scheduler.schedule(
                    () -> completer.setException(new TimeoutException("Future[" + input + "] is not done within " + this.timeoutMillis + " ms.")),
                    this.timeoutMillis, TimeUnit.MILLISECONDS);
            // Once the source has its outcome, the pending timeout task is cancelled so it does
            // not stay queued on scheduler.
            input.addListener(() -> timeout.cancel(true), Runnable::run);
        }
        return "TimeoutFuture[" + input + "]";
    }
}
