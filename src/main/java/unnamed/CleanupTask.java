/*
 * Runs one round of background work for an OkHttp task queue: either a sweep of a connection
 * registry or a single call of a stored block. Which one runs depends on kind, and each
 * constructor fixes that value. The sweep locks each pooled connection in turn and counts the
 * in-use and idle ones. It then picks at most one connection to close: the one idle longest past
 * the keep-alive limit or, failing that, the oldest idle one once more than five sit idle. The
 * return value is the delay in nanoseconds before the next run, 0 to run again at once, or -1 to
 * stop.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.Util;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;

public final class CleanupTask extends Task {
    /**
     * Holds the ConnectionRegistry for kind 0 and the Function0 block otherwise; runOnce casts it
     * according to kind.
     */
    public final Object target;
    public final int kind;

    @Override
    public final long runOnce() {
        // Only 0 selects the sweep; any other kind value runs the block.
        switch (this.kind) {
            case 0:
                ConnectionRegistry registry = (ConnectionRegistry) this.target;
                long nanoTime = System.nanoTime();
                // Idle-since times below this value have reached the keep-alive limit.
                long threshold = nanoTime - registry.keepAliveNanos + 1L;
                Iterator iterator = registry.connections.iterator();
                int idleCount = 0;
                int inUseCount = 0;
                PooledConnection expired = null;
                PooledConnection oldest = null;
                long oldestIdleAt = Long.MAX_VALUE;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    PooledConnection connection = (PooledConnection) iterator.next();
                    synchronized (connection) {
                        if (registry.activeUseCount(connection, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            long idleAt = connection.idleAtNanos;
                            if (idleAt < threshold) {
                                // Lowering the threshold means a later connection replaces this
                                // pick only if it has been idle even longer, so the
                                // longest-expired connection wins. The final value also serves as
                                // the idle time expected by the recheck under the eviction lock.
                                threshold = idleAt;
                                expired = connection;
                            }
                            idleCount++;
                            if (idleAt < oldestIdleAt) {
                                oldestIdleAt = idleAt;
                                oldest = connection;
                            }
                        }
                    }
                }
                PooledConnection evicted = null;
                if (expired != null) {
                    evicted = expired;
                } else if (idleCount > 5) {
                    threshold = oldestIdleAt;
                    evicted = oldest;
                } else {
                    threshold = -1;
                }
                if (evicted != null) {
                    synchronized (evicted) {
                        // The scan's locks are already released, so the connection may have gained
                        // references or been used since. A non-empty reference list or a changed
                        // idle time abandons this eviction, and returning 0 reruns the sweep at
                        // once.
                        if (!evicted.references.isEmpty() || evicted.idleAtNanos != threshold) {
                            return 0;
                        }
                        evicted.retired = true;
                        registry.connections.remove(evicted);
                    }
                    // The socket is closed outside the connection's lock. Returning 0 below makes
                    // the runner sweep again immediately, so several expired connections are
                    // removed one per run.
                    Util.closeQuietly(evicted.socket);
                    // Once the pool is empty, pending work on the cleanup queue is cancelled, and
                    // the coordinator is kicked when the cancel call reports that it must be.
                    if (registry.connections.isEmpty()) {
                        TaskQueue queue = registry.cleanupQueue;
                        synchronized (queue.getTaskRunner$okhttp()) {
                            if (queue.cancelAllAndDecide$okhttp()) {
                                queue.getTaskRunner$okhttp().kickCoordinator$okhttp(queue);
                            }
                        }
                    }
                    return 0;
                } else if (oldest != null) {
                    // Time left until the oldest idle connection expires; e.g. keep-alive 300 s
                    // and idle since 100 s ago gives 200 s.
                    return (oldestIdleAt + registry.keepAliveNanos) - nanoTime;
                } else {
                    if (inUseCount > 0) {
                        // Only busy connections remain, so the next check is one full keep-alive
                        // period away.
                        return registry.keepAliveNanos;
                    }
                    // An empty pool returns -1, so the task is not rescheduled.
                    return -1;
                }
            // A block task runs once and returns -1, so it is not rescheduled.
            default:
                ((Function0) this.target).invoke();
                return -1;
        }
    }

    public CleanupTask(ConnectionRegistry registry, String name) {
        // The true argument marks the task as cancelable.
        super(name, true);
        this.kind = 0;
        this.target = registry;
    }

    public CleanupTask(String name, Function0 block) {
        super(name, true);
        this.kind = 1;
        this.target = block;
    }
}
