/*
 * Buys an omni package the way a user would. It opens the prepaid screen from the "Paket Data"
 * home tile, types a destination number and picks the first operator in the "sheet_deposit"
 * dialog. PurchaseOmniFragment must then load the operator's omni URL. A hand-built request for a
 * pay link opens the bill sheet, and the PIN pays it; the balance and the server's order list
 * confirm the purchase. A second test turns PosServer's FF_OMNI flag off and expects the
 * operator's products in PurchasePrabayarFragment instead.
 */
package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** Omni packages from the start: the operator's omni page, a package's payment code, PIN, order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OmniPurchaseTest {
    /** The request the omni page makes when a package link is tapped (Robolectric's WebView loads no page). */
    static WebResourceRequest request(String url) {
        // Only the URL varies. The request is a main-frame GET made with a gesture and has no
        // headers, as a link tap in the page would.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            // A new HashMap is returned on each call, so a caller may add to it.
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void buysAnOmniPackageForTheTypedNumber() throws Exception {
        // Group 0 is the prepaid row of the home's tiles.
        PurchaseActivity purchase = PrepaidPurchaseTest.fromTile(AppRun.PHONE, AppRun.PIN, 0, "Paket Data");
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("082133445566");
        // Waits for product rows so the screen has finished loading for the typed number before
        // the selector is tapped.
        assertTrue(AppRun.waitFor(() -> ((RecyclerView) purchase.findViewById(R.id.recycler_view_03fd)).getChildCount() > 0));
        purchase.findViewById(R.id.selector).performClick();
        // Both checks are needed: the tag is found once the fragment is added, but its getDialog
        // stays null until the dialog is created.
        assertTrue(AppRun.waitFor(() -> purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit") != null
                && ((DialogFragment) purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit")).getDialog() != null));
        DialogFragment operators = (DialogFragment) purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit");
        ((RecyclerView) operators.getDialog().findViewById(R.id.buy_detail_recycler_view_02ec)).getChildAt(0).performClick();

        // FF_OMNI is on: the operator's omni page opens; its packages name no number.
        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the nav host's child manager is the destination now
        // shown.
        assertTrue(AppRun.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PurchaseOmniFragment));
        PurchaseOmniFragment omni = (PurchaseOmniFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        WebView web = omni.webView;
        assertEquals("https://lanmerio-pos-api.test:18443/omni/5", shadowOf(web).getLastLoadedUrl());

        // Passing the pay URL "/omni/pay/5-3" to shouldInterceptRequest opens the fragment's bill
        // sheet, read next from omni.bottomSheet.dialog.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("https://lanmerio-pos-api.test:18443/omni/pay/5-3"));
        Dialog bill = omni.bottomSheet.dialog;
        assertTrue(AppRun.waitFor(bill::isShowing));
        ((TextView) bill.findViewById(R.id.et_note)).setText(AppRun.PIN);
        // The balance is read right before paying, so the expected drop of 27500 comes from this
        // order alone.
        long before = AppRun.balance(AppRun.PHONE, AppRun.PIN);
        bill.findViewById(R.id.positive_button).performClick();
        assertEquals("Pembayaran berhasil.", PrepaidPurchaseTest.alert());
        assertEquals(before - 27500, AppRun.balance(AppRun.PHONE, AppRun.PIN));
        // The stand-in ordered the package for the typed number.
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // Lists the account's prepaid transactions with the same token; the first entry of
        // data.data is expected to be this order.
        JsonObject order = AppRun.post("api/transaction/prabayar", null, token).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("082133445566", order.get("destination").getAsString());
        assertTrue(order.get("product_name").getAsString().contains("Omni 3 GB"));
    }

    /** With FF_OMNI off the picked operator's products list in the prepaid screen instead of its omni page. */
    @Test
    public void withOmniOffTheOperatorsProductsList() throws Exception {
        // PosServer.start() gives the running server whose flag is changed. The finally block
        // turns FF_OMNI back on, so later tests still see omni whether or not this one fails.
        stubs.PosServer.start().flag("FF_OMNI", false);
        try {
            // With category 2 and no voucher, open adds withPrefix "1" and the regex
            // "^08[0-9]{8,11}$" to the category.
            PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Paket Data", "DATA", 2, null);
            VoucherPurchaseTest.pickFirstOperator(purchase);
            assertTrue(AppRun.waitFor(() -> ((RecyclerView) purchase.findViewById(R.id.recycler_view_03fd)).getChildCount() > 0
                    && PrepaidPurchaseTest.text(purchase, R.id.product_name_view).equals("Telkomsel Data 1 GB")));
            // shownIn returns the fragment in the nav host, which must be the plain prepaid list,
            // not the omni page.
            assertTrue(AppRun.shownIn(purchase, R.id.nav_host_fragment) instanceof PurchasePrabayarFragment);
        } finally {
            stubs.PosServer.start().flag("FF_OMNI", true);
        }
    }
}
