/*
 * Wraps a ThreadPoolExecutor as an ExecutorService that forwards every interface call to it
 * unchanged, and adds AutoCloseable so it can sit in try-with-resources. close is the only method
 * with logic of its own: it shuts the pool down, then blocks until the pool terminates.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService, AutoCloseable {
   public final ThreadPoolExecutor executor;
   public static volatile int activeCount = 0;

   public DelegatingExecutorService(ThreadPoolExecutor executor) {
      this.executor = executor;
   }

   public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.awaitTermination(timeout, unit);
   }

   // shuts down and waits for termination; an interrupt forces shutdownNow and is restored afterwards
   public void close() {
      if ((Object)this != ForkJoinPool.commonPool()) {
         // An already terminated pool makes close return at once without calling shutdown.
         boolean terminated = this.executor.isTerminated();
         if (!terminated) {
            this.shutdown();
            boolean interrupted = false;

            // Waits in one-day slices, so the loop ends only when the pool reports termination; a
            // task that never finishes keeps close blocked.
            while (!terminated) {
               try {
                  terminated = this.executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // Only the first interrupt triggers shutdownNow; later interrupts are absorbed
                  // and waiting resumes.
                  if (!interrupted) {
                     this.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            // Setting the flag again lets callers see the interrupt that close caught while
            // waiting.
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
         }
      }
   }

   public void execute(Runnable runnable) {
      this.executor.execute(runnable);
   }

   public List invokeAll(Collection tasks) throws InterruptedException {
      return this.executor.invokeAll(tasks);
   }

   public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.invokeAll(tasks, timeout, unit);
   }

   public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.executor.invokeAny(tasks);
   }

   public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.executor.invokeAny(tasks, timeout, unit);
   }

   public boolean isShutdown() {
      return this.executor.isShutdown();
   }

   public boolean isTerminated() {
      return this.executor.isTerminated();
   }

   public void shutdown() {
      this.executor.shutdown();
   }

   public List shutdownNow() {
      return this.executor.shutdownNow();
   }

   public Future submit(Runnable runnable) {
      return this.executor.submit(runnable);
   }

   public Future submit(Runnable runnable, Object result) {
      return this.executor.submit(runnable, result);
   }

   public Future submit(Callable callable) {
      return this.executor.submit(callable);
   }

   public String toString() {
      return this.executor.toString();
   }
}
