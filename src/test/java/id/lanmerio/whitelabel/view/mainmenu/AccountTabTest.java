/*
 * Opens the account tab from the bottom navigation and waits for its menu to fill. It checks the
 * profile name and the balance line, which is the word Saldo followed by the rupiah form of the
 * balance the server reports for the test account. It then taps the password entry and checks that
 * this starts AccountActivity with that page's destination id in the page extra.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.account.AccountActivity;

/** The account tab: the profile, and its menu's entries open their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountTabTest {
    @Test
    public void theAccountTabShowsTheProfileAndAnEntryOpensItsPage() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        // The tab is reached by its navigation item id. The menu is filled only after the click,
        // hence the wait for it to exist and have children.
        main.findViewById(R.id.action_or_destination_0038).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "account_menu") != null
                && ((ViewGroup) AppRun.view(main, "account_menu")).getChildCount() > 0));
        assertEquals("Toko Sinar Jaya", ((TextView) main.findViewById(R.id.account_name)).getText().toString());
        assertEquals("Saldo " + AppRun.rupiah(AppRun.balance(AppRun.PHONE, AppRun.PIN)), ((TextView) main.findViewById(R.id.account_balance)).getText().toString());
        ViewGroup menu = main.findViewById(R.id.account_menu);
        TextView password = null;
        // Entries are matched by their text, not their position. If none matches, password stays
        // null and the click below throws a NullPointerException.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("Ubah Kata Sandi".contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                password = (TextView) menu.getChildAt(i);
            }
        }
        // Recorded starts are cleared first, so the intent read below is the one this click starts
        // and not one left from startup.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        password.performClick();
        Intent page = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), page.getComponent().getClassName());
        // Resource ids are never 0, so the default returned for a missing extra fails this check.
        assertEquals(R.id.accountPasswordFragment, page.getIntExtra("page", 0));
    }
}
