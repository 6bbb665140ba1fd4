package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * What an activity does on its own lifecycle events.
 */
public final class LifecycleHelper {
    private LifecycleHelper() {
    }

    /** Once destroyed for good (not for a configuration change), its view models are cleared. */
    public static void dispatchEvent(ComponentActivity host, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && !host.isChangingConfigurations()) {
            host.getViewModelStore().clear();
        }
    }
}
