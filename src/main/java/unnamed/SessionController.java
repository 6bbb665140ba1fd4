package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A capture session that can be reset and started again.
 */
public interface SessionController {
    void reset();

    ListenableFuture start();
}
