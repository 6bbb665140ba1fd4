package unnamed;

import java.io.ByteArrayOutputStream;

/** A growable byte buffer handed out by a pool. */
public final class ByteSink extends ByteArrayOutputStream {
}
