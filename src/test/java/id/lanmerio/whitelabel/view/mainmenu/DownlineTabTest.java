/*
 * Checks the downline tab both ways against PosServer. By default, once its list loads, a shown
 * text1 view carries the first downline's name. With DOWNLINE added to PosServer.addonsOff before
 * the app starts, the tab item exists but is not shown.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import stubs.PosServer;

/** The downline tab: shown with the downline addon, listing the account's downlines; hidden without it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownlineTabTest {
    /**
     * addonsOff is static and outlives a test. Without this clear, a later test in the same run
     * would start with the addon switched off.
     */
    @After
    public void addonAgain() {
        PosServer.addonsOff.clear();
    }

    @Test
    public void theDownlineTabListsTheDownlines() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        main.findViewById(R.id.downline_item).performClick();
        assertTrue(AppRun.waitFor(() -> {
            // findViewById returns the first text1 in the hierarchy. It may be null or hidden
            // until the list has loaded, hence both checks before the text.
            TextView name = (TextView) main.findViewById(android.R.id.text1);
            return name != null && name.isShown() && "Warung Bu Rina".contentEquals(name.getText());
        }));
    }

    @Test
    public void withoutTheAddonTheDownlineTabIsHidden() throws Exception {
        PosServer.addonsOff.add("DOWNLINE");
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        // Waiting for the navigation view ensures the tabs are in place before the hidden state is
        // read.
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "navigation_apps") != null));
        assertFalse(main.findViewById(R.id.downline_item).isShown());
    }
}
