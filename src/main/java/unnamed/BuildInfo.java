package unnamed;

import android.os.Build;

/**
 * The platform level the app runs on.
 */
public final class BuildInfo {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
