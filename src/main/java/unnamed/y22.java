package unnamed;

import java.io.IOException;

/**
 * A response body read through x22: V keeps the IOException its source threw, so the caller can
 * rethrow it after the converter swallowed it.
 */
public final class y22 {
    public IOException V;
}
