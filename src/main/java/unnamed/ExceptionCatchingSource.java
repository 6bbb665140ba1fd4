/*
 * Wraps an okio source so that each IOException a read throws is stored in the shared holder
 * before it propagates; the data itself passes through unchanged.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ExceptionCatchingSource extends ForwardingSource {
    public final ThrownExceptionHolder holder;

    public ExceptionCatchingSource(ThrownExceptionHolder holder, Source source) {
        super(source);
        this.holder = holder;
    }

    @Override
    public final long read(Buffer gn, long l) {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // A null buffer throws a NullPointerException here, before the delegate is
                // reached.
                gn.getClass();
                return delegate().read(gn, l);
            } catch (IOException e) {
                // The IOException is recorded in holder.thrownException before it propagates.
                holder.thrownException = e;
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets the checked IOException leave read, which declares no throws clause,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
