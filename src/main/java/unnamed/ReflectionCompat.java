/*
 * Records at class load whether SDK_INT is at least 27, alongside a Method slot and a checked
 * flag.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
    public static final boolean isApi27OrNewer;
    public static Method cachedMethod;
    public static boolean checked;

    static {
        isApi27OrNewer = Build.VERSION.SDK_INT >= 27;
    }
}
