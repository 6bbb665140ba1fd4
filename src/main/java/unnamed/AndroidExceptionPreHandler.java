/*
 * Coroutine exception handler that, on Android API 26 and 27, hands an uncaught exception to the
 * pre-handler that Thread exposes. handleException calls handleUncaught. handleUncaught looks up
 * the static Thread method getUncaughtExceptionPreHandler by reflection once, keeps the outcome in
 * _preHandler, calls it, and passes the exception on with the current thread.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the lookup ran, then the found method or null.
    private volatile Object _preHandler;

    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    // On API 26 and 27, forwards the exception to the platform's uncaught exception pre-handler.
    public final void handleUncaught(final Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Object result;
        Method method;
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Thread.UncaughtExceptionHandler handler = null;
        Object cached = this._preHandler;
        // Any value other than this means an earlier call already ran the lookup. A stored null
        // also counts, so a failed lookup is not tried again. Two threads may both see the marker
        // at once; each then runs the lookup and stores its own result.
        if (cached != this) {
            method = (Method) cached;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                // The method is invoked with a null receiver further down, so anything that is not
                // both public and static is dropped as if it were not found.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable th) {
                method = null;
            }
            this._preHandler = method;
        }
        if (method != null) {
            // The pre-handler may return null or something that is not a handler; the instanceof
            // check below filters those out before anything is forwarded.
            result = method.invoke(null, new Object[0]);
        } else {
            result = null;
        }
        if (result instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) result;
        }
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            handleUncaught(exception);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The pre-handler could not be called; the exception goes on to the usual handler.
        }
    }
}
