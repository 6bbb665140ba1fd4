/*
 * Thin static wrappers over the AndroidX ContextCompat and ResourcesCompat helpers; mainExecutor
 * is an alias of getMainExecutor.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.Executor;

/** Small Context and Resources helpers (main-thread executor, permission check, color list). */
public final class ErrorHandlerKt {
    private ErrorHandlerKt() {
    }

    /**
     * The returned executor runs each task on the context's main thread.
     */
    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    public static Executor mainExecutor(Context context) {
        return getMainExecutor(context);
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * The theme argument is null, so the list is resolved without any theme.
     */
    public static ColorStateList colorStateList(Resources resources, int colorRes) {
        return ResourcesCompat.getColorStateList(resources, colorRes, null);
    }
}
