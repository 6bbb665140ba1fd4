/*
 * Builds the main-thread coroutine dispatcher once, in a static initializer. It takes the first
 * factory from a one-element list of AndroidDispatcherFactory. If a factory exists and the main
 * Looper is available, it wraps a Handler on that Looper in a HandlerContext; otherwise it logs an
 * error and MAIN_DISPATCHER stays null.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public abstract class MainDispatcherLoader {
    /**
     * Null when no factory was found or the main Looper was unavailable, so readers must handle
     * that case.
     */
    public static final HandlerContext MAIN_DISPATCHER;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        AndroidDispatcherFactory factory = null;
        HandlerContext dispatcher = null;
        String property = null;
        // A SecurityException from reading the property is ignored, leaving the property null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // A failure while building the factory list is rethrown as ServiceConfigurationError,
            // which makes class initialization fail.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator factories = SequenceUtils.toList(SequenceUtils.asSequence(iterator)).iterator();
        if (factories.hasNext()) {
            factory = (AndroidDispatcherFactory) factories.next();
            if (factories.hasNext()) {
                factory.getClass();
                do {
                    ((AndroidDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == null) {
                Logger.error("The main looper is not available");
            } else {
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            }
        } else {
            Logger.error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        MAIN_DISPATCHER = dispatcher;
    }
}
