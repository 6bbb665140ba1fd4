package unnamed;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.concurrent.TaskQueue;

/**
 * A pool of HTTP connections that a CleanupTask keeps small: a connection idle longer than
 * keepAliveNanos, or beyond five idle ones, is closed. The cleanup runs in cleanupQueue.
 */
public final class ConnectionRegistry {
    public final long keepAliveNanos;
    public final ConcurrentLinkedQueue connections = new ConcurrentLinkedQueue();
    public final TaskQueue cleanupQueue;

    public ConnectionRegistry(TaskRunner taskRunner, long keepAliveNanos) {
        this.keepAliveNanos = keepAliveNanos;
        this.cleanupQueue = taskRunner.newQueue();
    }

    /**
     * How many calls still use the connection. A reference whose call was collected without
     * releasing it is dropped, the connection takes no new calls, and once none is left it counts
     * as idle for the whole keep-alive already.
     */
    public int activeUseCount(PooledConnection connection, long now) {
        List references = connection.references;
        for (Iterator it = references.iterator(); it.hasNext(); ) {
            if (((Reference) it.next()).get() == null) {
                it.remove();
                connection.retired = true;
                if (references.isEmpty()) {
                    connection.idleAtNanos = now - keepAliveNanos;
                }
            }
        }
        return references.size();
    }
}
