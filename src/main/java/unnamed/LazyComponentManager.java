package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds the application component on the first get and keeps it (Hilt's ApplicationComponentManager). */
public final class LazyComponentManager {
    public final Function0 factory;
    public volatile Object component;

    public LazyComponentManager(Function0 factory) {
        this.factory = factory;
    }

    public final Object get() {
        if (this.component == null) {
            synchronized (this) {
                if (this.component == null) {
                    this.component = this.factory.invoke();
                }
            }
        }
        return this.component;
    }
}
