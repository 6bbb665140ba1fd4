package unnamed;

import java.net.Socket;
import java.util.ArrayList;

/**
 * One pooled HTTP connection: its socket, the calls using it (weak references), since when it is
 * idle, and whether it takes no new calls (retired).
 */
public final class PooledConnection {
    public final Socket socket;
    public final ArrayList references = new ArrayList();
    public long idleAtNanos = Long.MAX_VALUE;
    public boolean retired;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
