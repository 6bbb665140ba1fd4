/*
 * Gives read-only access to a StateStore's states without copying them.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Read-only views of a StateStore. */
public final class StateWrapper {
    private StateWrapper() {
    }

    public static Map<Object, Object> wrap(StateStore store) {
        // The view is live. Writes through it throw UnsupportedOperationException.
        return Collections.unmodifiableMap(store.states);
    }
}
