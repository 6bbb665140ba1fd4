/*
 * Signs in, starts the main activity and switches its bottom navigation to item
 * R.id.action_or_destination_0038. It then taps the view named "account_logout" and confirms the
 * dialog that opens. Last, it checks the activity that follows: its intent says not logged in, it
 * shows the phone field, and the "account" preferences hold no token.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** Job 5: log out from the account tab, back to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LogOutTest {
    @Test
    public void accountTabLogsOut() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.action_or_destination_0038);
        // The view is found by its resource name, and waitFor polls for it because the tab's
        // content may not be in place right after setSelectedItemId.
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "account_logout") != null));
        AppRun.view(main, "account_logout").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity signedOut = AppRun.follow(main);
        // getBooleanExtra defaults to true here, so this passes only when the intent carries
        // "login" set to false.
        assertFalse(signedOut.getIntent().getBooleanExtra("login", true));
        assertTrue(AppRun.waitFor(() -> AppRun.view(signedOut, "phone_edit_text") != null));
        // Mode 0 is MODE_PRIVATE. The null default makes a removed token read as null.
        assertNull(signedOut.getSharedPreferences("account", 0).getString("token", null));
    }
}
