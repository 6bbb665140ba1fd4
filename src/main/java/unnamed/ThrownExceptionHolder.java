package unnamed;

import java.io.IOException;

/**
 * A response body read through ExceptionCatchingSource: thrownException keeps the IOException
 * its source threw, so the caller can rethrow it after the converter swallowed it.
 */
public final class ThrownExceptionHolder {
    public IOException thrownException;
}
