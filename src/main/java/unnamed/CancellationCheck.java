package unnamed;

import android.os.CancellationSignal;

/**
 * Whether a credential request was cancelled; a request without a signal never is.
 */
public final class CancellationCheck {
    private CancellationCheck() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
