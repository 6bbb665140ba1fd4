package unnamed;

import android.app.Activity;

/**
 * The content of a main-menu tab that can be reloaded, as when the account screen comes back with
 * changes.
 */
public interface MenuContent {
    void refresh(Activity host);
}
