/*
 * Okio-style sink that writes from a Buffer and can flush, close and report a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface OutputSink extends Closeable, Flushable {
   @Override
   void close();

   Timeout timeout();

   @Override
   void flush();

   void write(Buffer buffer, long length);
}
