package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class x22 extends ForwardingSource {
    public final y22 L;

    public x22(y22 y, Source source) {
        super(source);
        L = y;
    }

    @Override
    public final long read(Buffer gn, long l) {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                gn.getClass();
                return delegate().read(gn, l);
            } catch (IOException e) {
                // The IOException is recorded in L.V before it propagates.
                L.V = e;
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
