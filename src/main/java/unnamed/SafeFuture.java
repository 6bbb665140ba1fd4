/*
 * A ListenableFuture that forwards listeners, results, state queries and toString to a FutureState
 * built around itself. It holds its FutureOwner only weakly, so the future does not keep the owner
 * reachable. set completes it with an exception. A successful cancel also clears the owner's tag
 * and future fields and completes the owner's cancellationFuture with null, as long as the owner
 * has not been collected.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture implements ListenableFuture {
   public final FutureState delegate = new FutureState(this);
   public final WeakReference ownerRef;

   public SafeFuture(FutureOwner owner) {
      this.ownerRef = new WeakReference(owner);
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   public final boolean set(Throwable throwable) {
      return this.delegate.setException(throwable);
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      // The owner is read before cancelling, so one strong reference is held for the whole check.
      // If cancel returns false, the owner is left untouched.
      FutureOwner owner = (FutureOwner)this.ownerRef.get();
      boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
      if (cancelled && owner != null) {
         owner.tag = null;
         owner.future = null;
         owner.cancellationFuture.set(null);
      }

      return cancelled;
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   @Override
   public final boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }
}
