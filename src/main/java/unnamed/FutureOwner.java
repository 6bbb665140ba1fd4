package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Completes a SafeFuture from outside, once (the completer of androidx.concurrent's
 * CallbackToFutureAdapter). The tag names the pending work in the future's toString; the
 * cancellation future is set when the SafeFuture is cancelled.
 */
public final class FutureOwner {
    public Object tag;
    public SafeFuture future;
    public ResolvableFuture cancellationFuture = ResolvableFuture.create();

    public boolean set(Object value) {
        SafeFuture target = this.future;
        boolean done = target != null && target.delegate.set(value);
        if (done) {
            completed();
        }
        return done;
    }

    public boolean setException(Throwable error) {
        SafeFuture target = this.future;
        boolean done = target != null && target.set(error);
        if (done) {
            completed();
        }
        return done;
    }

    private void completed() {
        this.tag = null;
        this.future = null;
        this.cancellationFuture = null;
    }
}
