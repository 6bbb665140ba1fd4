/*
 * Opens PurchaseActivity the way home tiles do. One helper builds the tile's intent directly from
 * a session. Another taps a real tile in the signed-in home and builds the activity from the
 * intent that tap started. Further helpers buy the first product through its sheets, read the last
 * alert's message and read a TextView's text, for use by the other purchase tests. The one test
 * here buys airtime for a typed number and opens the status screen from the intent started after
 * the order. It then checks the status text and the balance.
 */
package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;

/** Prepaid purchase from the start: number, operator by prefix, products, PIN, order status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PrepaidPurchaseTest {
    /** The signed-in app's start, then PurchaseActivity on the page, as a home tile opens it. */
    static PurchaseActivity open(int page, String name, String productId, int categoryId, String voucher) throws Exception {
        // Uses the default test account.
        return open(AppRun.PHONE, AppRun.PIN, page, name, productId, categoryId, voucher);
    }

    /** The same, signed in as this account. */
    static PurchaseActivity open(String phone, String pin, int page, String name, String productId, int categoryId, String voucher) throws Exception {
        AppRun.signedIn(phone, pin);
        // The session handed on is the one MainActivity holds after the signed-in start.
        return open(((MainActivity) AppRun.start()).getSession(), page, name, productId, categoryId, voucher);
    }

    /** PurchaseActivity on the page for the session's account, as another home tile opens it. */
    static PurchaseActivity open(unnamed.AccountRepository session, int page, String name, String productId, int categoryId, String voucher) {
        // The JSON is the category the tile carries, sent as the "customer" extra.
        JsonObject category = new JsonObject();
        category.addProperty("id", categoryId);
        category.addProperty("product_id", productId);
        category.addProperty("product_name", name);
        if (voucher == null) {
            // A worked case: category 3 gets withPrefix "0" and "^[0-9]{11,12}$"; any other id,
            // such as 1 for "Pulsa", gets "1" and "^08[0-9]{8,11}$". With a voucher these three
            // keys are left out.
            category.addProperty("withPrefix", categoryId == 3 ? "0" : "1");
            category.addProperty("regex", categoryId == 3 ? "^[0-9]{11,12}$" : "^08[0-9]{8,11}$");
            category.addProperty("regex_type", "2");
        }
        // category_id goes as a String, and inject_voucher may be null.
        Intent intent = new Intent(AppRun.app(), PurchaseActivity.class)
                .putExtra("page", page)
                .putExtra("token", session.token)
                .putExtra("userInfoString", session.userInfoString)
                .putExtra("category_name", name)
                .putExtra("category_product_id", productId)
                .putExtra("category_id", String.valueOf(categoryId))
                .putExtra("customer", category.toString())
                .putExtra("inject_voucher", voucher);
        // setup takes the activity through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
    }

    /** The signed-in home's tile with this name, in the group at this index (0 prepaid, 1 postpaid), tapped. */
    static void tapTile(String phone, String pin, int group, String name) throws Exception {
        AppRun.signedIn(phone, pin);
        Activity main = AppRun.start();
        RecyclerView groups = main.findViewById(R.id.rvMenu);
        // Exactly two group rows are expected, since the group index picks one of them: 0 prepaid,
        // 1 postpaid.
        assertTrue(AppRun.waitFor(() -> groups.getChildCount() == 2));
        RecyclerView tiles = groups.getChildAt(group).findViewById(R.id.account_list);
        assertTrue(AppRun.waitFor(() -> tile(tiles, name) != null));
        // Clears earlier starts so the intent read after the tap is the tile's own.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        tile(tiles, name).performClick();
    }

    /** The purchase screen the tile opens. */
    public static PurchaseActivity fromTile(String phone, String pin, int group, String name) throws Exception {
        tapTile(phone, pin, group, name);
        // The intent the tile started is turned into a live PurchaseActivity.
        return Robolectric.buildActivity(PurchaseActivity.class, AppRun.nextStarted(5000)).setup().get();
    }

    static android.view.View tile(RecyclerView tiles, String name) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // The match is exact against the tile's texts plus "\n", so "Pulsa" does not match a
            // tile whose texts hold more. With no match the result is null, and tapTile keeps
            // waiting.
            if (AppRun.texts(tiles.getChildAt(i)).equals(name + "\n")) {
                return tiles.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the first product, "Beli" on its sheet, types the PIN and taps "Beli". */
    static void buyFirst(PurchaseActivity purchase, String pin) {
        ((RecyclerView) purchase.findViewById(R.id.recycler_view_03fd)).getChildAt(0).performClick();
        // The sheet belongs to the nav host's shown fragment, which must be a
        // PurchasePrabayarFragment.
        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Dialog sheet = ((PurchasePrabayarFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).purchaseSheet.dialog;
        // The first positive click confirms the product. The same sheet then either asks for the
        // PIN or has been refused.
        sheet.findViewById(R.id.positive_button).performClick();
        if (sheet.findViewById(R.id.et_note) != null) { // no PIN sheet when the order is refused before it
            ((TextView) sheet.findViewById(R.id.et_note)).setText(pin);
            sheet.findViewById(R.id.positive_button).performClick();
        }
    }

    /** The message of the alert shown last, once one shows. */
    static String alert() throws InterruptedException {
        // Polls until the latest dialog is a framework AlertDialog that is showing;
        // android.R.id.message is its message view.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }

    static String text(Activity activity, int id) {
        // String.valueOf gives "null" rather than throwing when the view has no text.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    @Test
    public void buysAirtimeForATypedNumber() throws Exception {
        // Category 1 gets the regex "^08[0-9]{8,11}$". The number "081298765432" is 08 followed by
        // 10 digits, so it falls in range.
        PurchaseActivity purchase = open(R.id.purchasePrabayarFragment, "Pulsa", "PULSA", 1, null);
        long before = AppRun.balance(AppRun.PHONE, AppRun.PIN);
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("081298765432");
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0));
        // The first product listed for this number must be "Telkomsel 5.000".
        assertEquals("Telkomsel 5.000", text(purchase, R.id.product_name_view));

        buyFirst(purchase, AppRun.PIN);

        Intent detail = AppRun.nextStarted(15000);
        assertNotNull(detail);
        Activity status = Robolectric.buildActivity(PurchaseActivity.class, detail).setup().get();
        // The status is a second PurchaseActivity built from the detail intent. The wait lasts
        // until its message names the typed number.
        assertTrue(AppRun.waitFor(() -> status.findViewById(R.id.msg_status) != null && text(status, R.id.msg_status).contains("081298765432")));
        assertEquals("Berhasil", text(status, R.id.status));
        // The price is 6600 and the cashback 33, so the balance falls by 6567.
        assertEquals(before - 6600 + 33, AppRun.balance(AppRun.PHONE, AppRun.PIN)); // the price less the Premium cashback the sheet showed
    }
}
