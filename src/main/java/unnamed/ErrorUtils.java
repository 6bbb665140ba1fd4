package unnamed;

import java.lang.reflect.Method;

/**
 * Errors for a service method's parameter, naming the method and the parameter's place.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static RuntimeException parameterNullError(Method method, int index, String message) {
        return conversionError(method, null, index, message);
    }

    /** "message (parameter #n)" with "for method Service.call" below it; cause may be null. */
    public static RuntimeException conversionError(Method method, Throwable cause, int index, String message) {
        return new IllegalArgumentException(message + " (parameter #" + (index + 1) + ")\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }
}
