package unnamed;

import androidx.fragment.app.FragmentActivity;

/** A sheet or dialog as its callers check it: shown, added to its host, its host and strings. */
public interface FragmentBase {
    boolean isShowing();

    boolean isAddedToHost();

    FragmentActivity getHostActivity();

    String getStringResource(int resId);
}
