package unnamed;

import android.util.Log;

/**
 * Log helpers of the transport backend: the tag gets the "TRuntime." prefix, debug lines are
 * formatted and written only when the tag is loggable at DEBUG.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
