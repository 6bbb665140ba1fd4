package unnamed;

import android.app.Activity;

/** Injects an activity without a component of its own: builds the application component it reads. */
public final class ComponentInjector {
    private ComponentInjector() {
    }

    public static void inject(Activity activity) {
        if (activity.getApplication() instanceof ComponentHolder) {
            ((ComponentHolder) activity.getApplication()).getComponent();
        }
    }
}
