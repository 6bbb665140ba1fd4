/*
 * Checks where the app lands after the launcher and splash, depending on whether a token is
 * stored. It also checks how MainActivity routes the nav, tab and id extras that a push message
 * carries. Each test starts the app through AppRun, which follows every activity the app starts.
 * routed then builds a second MainActivity from the first one's intent plus those extras. The
 * assertions read the navigation controller's current destination, the next activity started, or a
 * sheet fragment.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.sign.SignInFragment;

/** The start: launcher, splash, and MainActivity's graphs and extra routing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest {
    static Fragment shown(Activity main) {
        NavHostFragment host = (NavHostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void withoutATokenTheSignInScreenShows() throws Exception {
        Activity main = AppRun.start();
        assertTrue(main instanceof MainActivity);
        // The sign-in destination may be set only after queued main-looper work runs, so the check
        // polls instead of asserting at once.
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        assertNotNull(AppRun.view(main, "phone_edit_text"));
        // While signed out, the bottom navigation is not shown.
        assertFalse(main.findViewById(R.id.bottom_nav).isShown());
    }

    @Test
    public void withAStoredTokenTheHomeTabShowsTheBalance() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        // A stored token makes the app start MainActivity with the login extra set to true.
        assertTrue(main.getIntent().getBooleanExtra("login", false));
        // The home tab is the web home, which puts the native home in its place without a custom template.
        assertTrue(AppRun.waitFor(() -> shown(main).getParentFragmentManager().findFragmentById(R.id.view_01f7) instanceof HomeFragment));
        // Non-digits are stripped, so "Rp 1.250.000" gives "1250000". Requiring more than one
        // digit means a lone "0" does not count as a loaded balance.
        assertTrue(AppRun.waitFor(() -> ((TextView) AppRun.view(main, "tv_transfer_status")).getText().toString().replaceAll("\\D", "").length() > 1));
        assertTrue(main.findViewById(R.id.bottom_nav).isShown());
    }

    /** MainActivity started as a push message starts it, with the token stored. */
    static MainActivity routed(int nav, int tab, int id) throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity onboard = AppRun.start();
        // Copying the first MainActivity's intent keeps its extras, such as login, and the routing
        // extras are added on top.
        Intent intent = new Intent(onboard.getIntent()).putExtra("nav", nav).putExtra("tab", tab).putExtra("id", id);
        // Clearing the queue makes later getNextStartedActivity calls return only what the routed
        // MainActivity starts.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void extrasRouteToTransferDepositPurchaseAndInformation() throws Exception {
        // nav 0 with tab 3 opens a transfer destination inside MainActivity, and the id arrives
        // there as the string argument "42".
        MainActivity transfer = routed(0, 3, 42);
        NavController nav = ((NavHostFragment) transfer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a)).getNavController();
        assertEquals(2131361938, nav.getCurrentDestination().getId());
        assertEquals("42", nav.getCurrentBackStackEntry().getArguments().getString("idTransfer"));

        // nav 1 with tab 2 starts DepositActivity instead, and the id is passed on as an int
        // extra.
        routed(1, 2, 7);
        Intent deposit = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DepositActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(7, deposit.getIntExtra("id", 0));

        // nav 1 with tab 0 starts PurchaseActivity, with its category name taken from a string
        // resource.
        routed(1, 0, 5);
        Intent purchase = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(transfer.getString(2132017435), purchase.getStringExtra("category_name"));

        MainActivity info = routed(3, 0, 1);
        // nav 3 opens the information sheet, added under the tag "sheet_info".
        assertTrue(AppRun.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("sheet_info") != null));
    }
}
