package unnamed;

import java.io.ByteArrayOutputStream;

/** The byte buffer a kind-2 MediaHelper creates for its pool. */
public final class ByteSink extends ByteArrayOutputStream {
}
