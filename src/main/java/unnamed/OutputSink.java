package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * close and flush are redeclared without checked exceptions, so implementations cannot throw
 * IOException.
 */
public interface OutputSink extends Closeable, Flushable {
   @Override
   void close();

   j43 timeout();

   @Override
   void flush();

   void write(gn buffer, long length);
}
