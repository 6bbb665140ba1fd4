/*
 * Tests the home tab of MainActivity against PosServer data. The tab must show two product groups
 * in rvMenu and a tile that starts PurchaseActivity. The groups and the balance must survive a
 * round trip through the other tabs, and back must open the exit dialog. Activity starts are read
 * from Robolectric's recorded intents after clearing them. The recorded PurchaseActivity intent is
 * then launched by hand to check which fragment it lands on.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

/** The home tab: balance, the product groups from the server's categories, a tile opens its purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeTest {
    @Test
    public void theHomeListsTheProductGroupsAndATileOpensItsPurchase() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        RecyclerView groups = main.findViewById(R.id.rvMenu);
        // The test expects two rows in rvMenu. The loading indicator must also be gone before the
        // balance text is compared.
        assertTrue(AppRun.waitFor(() -> groups.getChildCount() == 2));
        assertTrue(AppRun.waitFor(() -> !main.findViewById(R.id.loading).isShown()));
        // The expected text is the rupiah form of the balance PosServer reports for the test
        // account, fetched directly for the comparison.
        assertEquals(AppRun.rupiah(AppRun.balance(AppRun.PHONE, AppRun.PIN)), ((TextView) main.findViewById(R.id.tv_transfer_status)).getText().toString());
        ViewGroup first = (ViewGroup) groups.getChildAt(0);
        // The tile list and the group title are found by literal ids inside the first group row.
        RecyclerView tiles = first.findViewById(2131362812);
        assertEquals("Prabayar", ((TextView) first.findViewById(2131362188)).getText().toString());
        AppRun.waitFor(() -> tiles.getChildCount() == 5);
        View tile = tiles.getChildAt(0);
        shadowOf(AppRun.app()).clearNextStartedActivities();
        tile.performClick();
        AppRun.idle();
        Intent purchase = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        // The page extra carries the prepaid purchase destination id, and category_name the tapped
        // tile's category.
        assertEquals(R.id.purchasePrabayarFragment, purchase.getIntExtra("page", 0));
        assertEquals("Pulsa", purchase.getStringExtra("category_name"));
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(PurchaseActivity.class, purchase).setup().get();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(screen, R.id.nav_host_fragment) instanceof id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment));
    }

    /** Back from other tabs the home lists its groups once more; observers of a left home still reach the session. */
    @Test
    public void backFromAnotherTabTheHomeListsItsGroupsAgain() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() == 2));
        // The taps go to history, navigation_apps, the account tab and navigation_apps again. Each
        // click is followed by twenty idle passes so fragment transactions and loads settle before
        // the next tab.
        for (int tab : new int[] {R.id.action_or_destination_022f, R.id.navigation_apps, R.id.action_or_destination_0038, R.id.navigation_apps}) {
            main.findViewById(tab).performClick();
            for (int i = 0; i < 20; i++) {
                AppRun.idle();
            }
        }
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "rvMenu") != null && ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() == 2));
        // An adapter count of exactly two shows the groups were listed afresh rather than appended
        // to the earlier two.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvMenu)).getAdapter().getItemCount());
        assertEquals(AppRun.rupiah(AppRun.balance(AppRun.PHONE, AppRun.PIN)), ((TextView) main.findViewById(R.id.tv_transfer_status)).getText().toString());
    }

    /** Back on the home tab asks "Yakin ingin keluar?": "Tidak" stays on the home, "Ya" closes the app. */
    @Test
    public void backOnTheHomeAsksBeforeClosingTheApp() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() == 2));
        // Negative comes first so the activity is still running for the second round, where the
        // positive button must finish it.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            ((androidx.activity.ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
            AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            assertEquals("Yakin ingin keluar?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
            exit.getButton(button).performClick();
            AppRun.idle();
            assertFalse(exit.isShowing());
            // The activity is finishing only after the positive button.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, main.isFinishing());
        }
        assertTrue(main.findViewById(R.id.rvMenu).isShown());
    }
}
