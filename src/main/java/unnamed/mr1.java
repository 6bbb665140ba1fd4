package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Holds the back callback whose gesture is in progress (a), or null when none is; the platform
 * back callback forwards progress and cancel only while one is.
 */
public final class mr1 {
    public OnBackPressedCallback a;
}
