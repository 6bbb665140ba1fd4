package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Holds the back callback whose gesture is in progress (inProgressCallback), or null when none
 * is; the platform back callback forwards progress and cancel only while one is.
 */
public final class InProgressCallbackHolder {
    public OnBackPressedCallback inProgressCallback;
}
