package unnamed;

import android.view.Menu;
import android.view.Window;

/** The window of an app-compat activity and the panel menu shown in it. */
public class CompatDelegate {
    public final Window window;

    public CompatDelegate(Window window) {
        this.window = window;
    }

    public void closeMenu(Menu menu) {
        menu.close();
    }
}
