/*
 * Application class that holds the app-wide component in a LazyComponentManager and, on start,
 * fetches that component once before running the platform's onCreate.
 */
package id.lanmerio.whitelabel;

import android.app.Application;

import unnamed.ApplicationEntryPoint;
import unnamed.LazyComponentManager;
import unnamed.ListAdapterFactory;
import unnamed.ComponentHolder;

public final class MyApplication extends Application implements ComponentHolder {
    public final LazyComponentManager appComponentManager;
    public boolean initialized = false;

    public MyApplication() {
        super();
        this.appComponentManager = new LazyComponentManager(
                new ListAdapterFactory(18, this));
    }

    @Override
    public final Object getComponent() {
        return this.appComponentManager.get();
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            this.initialized = true;
            ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) this.appComponentManager.get();
            // getClass() throws NullPointerException if get() returned null.
            entryPoint.getClass();
        }
        // Runs on every call, outside the one-time block.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        this.ensureInitialized();
    }
}
