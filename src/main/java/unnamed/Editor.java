/*
 * Coordinates one edit against a cache entry or a connection-backed completer, depending on which
 * constructor built it. The three Object fields hold different types for each constructor, and
 * every method casts them to the types it needs. Only the methods that match the construction run
 * without a ClassCastException. commit and newFile expect a Recorder and an Entry, while
 * newConnection, newSource, fail, newSink and complete work through a ConnectionSource and an
 * EditorCompleter.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;

public final class Editor {
    public final Object diskLruCache;
    public final Object written;
    public final Object entry;
    public boolean hasErrors;

    public Editor(Recorder recorder, Entry entry) {
        super();
        this.diskLruCache = recorder;
        this.entry = entry;
        // A written-flag array with one slot per value is allocated only for an entry that is not
        // yet readable; newFile later marks slot 0.
        this.written = entry.readable ? null : new boolean[recorder.valueCount];
    }

    /**
     * Bits 4 and 8 of flags mask the outcomes: with flags set to 4 and done true, only the fourth
     * flag passed to completeEditor is true. A non-null error is recorded through fail first.
     */
    public static IOException complete(Editor editor, boolean done, IOException error, int flags) {
        boolean flag4Unset = (flags & 4) == 0;
        boolean flag8Unset = (flags & 8) == 0;
        if (error != null) {
            editor.fail(error);
        }

        return ((EditorCompleter) editor.entry).completeEditor(editor, flag8Unset && !done, flag4Unset && !done, flag4Unset && done, flag8Unset && done, error);
    }

    public void commit() throws IOException {
        Recorder recorder = (Recorder)this.diskLruCache;
        recorder.finishEdit(this, false);
    }

    public SocketConnection newConnection() {
        Connection connection = ((ConnectionSource)this.diskLruCache).connection();
        SocketConnection socketConnection;
        if(connection instanceof SocketConnection) {
            socketConnection = (SocketConnection)connection;
        } else {
            socketConnection = null;
        }

        if(socketConnection != null) {
            return socketConnection;
        }

        Logger.warn("no connection for CONNECT tunnels");
        return null;
    }

    public File newFile() {
        File file;
        synchronized((Recorder)this.diskLruCache) {
            Entry entry = (Entry)this.entry;
            // Only the entry's current editor may touch its files; any other caller gets an
            // IllegalStateException.
            if(entry.currentEditor != this) {
                throw new IllegalStateException();
            }

            if(!entry.readable) {
                ((boolean[])this.written)[0] = true;
            }

            file = entry.files[0];
            ((Recorder)this.diskLruCache).directory.mkdirs();
        }

        return file;
    }

    public CacheSource newSource(boolean flag) throws IOException {
        try {
            // Lets the compiler accept the IOException catch below.
            if(false) {
                throw new IOException();
            }

            CacheSource source = ((ConnectionSource)this.diskLruCache).openSource(flag);
            if(source != null) {
                // Links the source back to this editor; a null source is returned as is.
                source.editor = this;
                return source;
            }

            return source;
        } catch (IOException e) {
            this.fail(e);
            throw e;
        }
    }

    public void fail(IOException e) {
        this.hasErrors = true;
        ((ConnectionSource)this.diskLruCache).connection().onFailure((EditorCompleter)this.entry, e);
    }

    public CacheSink newSink() throws SocketException {
        EditorCompleter completer = (EditorCompleter)this.entry;
        // claimed is set before the state checks, so only the first call gets this far, even if a
        // check then throws; every later call logs a warning and returns null.
        if(!completer.claimed) {
            completer.claimed = true;
            completer.cache.flush();
            synchronized (completer) {
                if(completer.openEditor == null) {
                    throw new IllegalStateException("Check failed.");
                }

                if(completer.editing || completer.committing) {
                    throw new IllegalStateException("Check failed.");
                }

                if(completer.dirty) {
                    throw new IllegalStateException("Check failed.");
                }

                if(!completer.idle) {
                    throw new IllegalStateException("Check failed.");
                }

                // The completer moves from idle to editing and committing in one locked step.
                completer.idle = false;
                completer.editing = true;
                completer.committing = true;
            }

            Connection connection = ((ConnectionSource)this.diskLruCache).connection();
            SocketConnection socketConnection = (SocketConnection)connection;
            // A timeout of 0 disables socket read timeouts while the sink is in use.
            socketConnection.socket.setSoTimeout(0);
            socketConnection.onTimeout();
            return new CacheSink(this);
        }

        Logger.warn("Check failed.");
        return null;
    }

    public Editor(WrittenState written, EntryRef entry) {
        super();
        this.diskLruCache = new DiskCacheProxy(this);
        this.written = written;
        this.entry = entry;
    }

    public Editor(EditorCompleter entry, WrittenFlags written, ConnectionSource diskLruCache) {
        super();
        this.entry = entry;
        this.written = written;
        this.diskLruCache = diskLruCache;
    }
}
