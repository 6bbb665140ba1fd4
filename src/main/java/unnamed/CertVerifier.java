package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * Base of the certificate chain verifiers (verifyChain gives the trusted chain for a host), with
 * the small static helpers that the callers share: a state check, attaching a back callback to a
 * lifecycle owner and closing a resource after a block.
 */
public abstract class CertVerifier {

    public abstract List verifyChain(String hostname, List chain);

    /** Throws an unchecked exception's checked cause without wrapping it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void attachTo(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }

    public static void b(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback) {
        attachTo(dispatcher, owner, callback);
    }

    /** Closes resource; a failure while closing is added to cause when there is one. */
    public static void closeFinally(Object resource, Throwable cause) {
        if (!(resource instanceof AutoCloseable)) {
            return;
        }
        try {
            ((AutoCloseable) resource).close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                throw sneakyThrow(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
