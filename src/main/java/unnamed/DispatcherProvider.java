/*
 * Holds the default coroutine dispatcher in two static fields that name the same object.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The default (CPU-bound work) coroutine dispatcher. */
public final class DispatcherProvider {
    public static final CoroutineDispatcher Default = Dispatchers.getDefault();
    /**
     * An alias of Default, so both names resolve to one dispatcher reference.
     */
    public static final CoroutineDispatcher defaultDispatcher = Default;

    private DispatcherProvider() {
    }
}
