/*
 * Three stateless static pass-throughs: callers check a permission, request any that are missing,
 * and get an executor that runs work on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * CameraActivity's permission and executor helpers, handed on to AndroidX ContextCompat and
 * ActivityCompat.
 */
public final class ContextHelper {
    public static int checkSelfPermission(Context context, String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this context.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    public static void requestPermissions(Activity activity, String[] permissions,
            int requestCode) {
        // Returns at once; the user's answer arrives later in the activity's
        // onRequestPermissionsResult with this same requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
