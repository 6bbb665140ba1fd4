/*
 * Fans the three lifecycle callbacks out to every listener in its set, in the set's iteration
 * order. The set is backed by a WeakHashMap, so a listener held only here can be
 * garbage-collected, and it then drops out of later broadcasts.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleBroadcaster implements com.bumptech.glide.manager.LifecycleListener {
    /**
     * Membership goes by the listener's equals and hashCode, so adding the same listener twice
     * keeps one entry.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    // Each callback iterates over a copy, so listeners may change the set meanwhile.
    @Override
    public final void onDestroy() {
        Iterator it = Util.getSnapshot(listeners).iterator();
        while (it.hasNext()) {
            ((com.bumptech.glide.manager.LifecycleListener) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = Util.getSnapshot(listeners).iterator();
        while (it.hasNext()) {
            ((com.bumptech.glide.manager.LifecycleListener) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = Util.getSnapshot(listeners).iterator();
        while (it.hasNext()) {
            ((com.bumptech.glide.manager.LifecycleListener) it.next()).onStop();
        }
    }
}
