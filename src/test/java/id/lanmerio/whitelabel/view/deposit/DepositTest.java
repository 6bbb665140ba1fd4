/*
 * Robolectric tests of the deposit flow in DepositActivity and of the history tab in MainActivity.
 * depositForm signs in, taps the home balance tile and follows into the deposit activity showing
 * DepositFeatureFragment. pick opens the payment-method sheet and clicks the row whose first line
 * is the method's name. shown flattens a window's texts for contains checks, where a trailing
 * newline ties a match to a whole line. Some tests first seed deposits through AppRun.post on
 * api/v2/deposit with the stored token, then open the history or a push intent and check which
 * activity or fragment appears.
 */
package id.lanmerio.whitelabel.view.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.contract.CheckoutFragment;

/** Deposits: the form from the home balance tile, the history's Top Up tab and a deposit's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DepositTest {
    /** Signed in, the home balance tile tapped: the deposit form. */
    static Activity depositForm() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        // The tile is looked up by name, and waitFor polls until it exists before it is clicked.
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "cl_balance") != null));
        AppRun.view(main, "cl_balance").performClick();
        // AppRun.follow builds the activity the tile click started, so the rest of the test drives
        // the deposit screen instead of the home.
        Activity deposit = AppRun.follow(main);
        // innerNav hosts the deposit fragments; the form is ready once DepositFeatureFragment is
        // the one shown there.
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(deposit, R.id.innerNav) instanceof DepositFeatureFragment));
        return deposit;
    }

    /** Opens the payment sheet and picks the method named. */
    static void pick(Activity deposit, String method) throws Exception {
        AppRun.view(deposit, "cpDepositSelector").performClick();
        // The list is reached through the fragment's bankSheet field, whose dialog holds the
        // grouped methods.
        RecyclerView groups = ((DepositFeatureFragment) AppRun.shownIn(deposit, R.id.innerNav)).bankSheet.dialog.findViewById(R.id.rvBanks);
        // Waits until the method's name appears among the list's texts before scanning the groups.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(groups).contains(method)));
        for (int g = 0; g < groups.getChildCount(); g++) {
            // Each group keeps its rows in a child container looked up by a raw id.
            ViewGroup rows = groups.getChildAt(g).findViewById(2131362540);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // The name must be followed by a newline, so it matches a row's whole first line.
                // For example, looking for "AB" does not click a row whose first line is "ABC".
                if (AppRun.texts(rows.getChildAt(i)).startsWith(method + "\n")) {
                    rows.getChildAt(i).performClick();
                    // Idling lets the choice settle before the caller asserts. The return stops at
                    // the first match.
                    AppRun.idle();
                    return;
                }
            }
        }
        // Reached only when no row in any group matched.
        throw new AssertionError(method + " not listed");
    }

    static String shown(Activity activity) {
        // AppRun.texts on the decor view gathers every text in the window. The newline checks in
        // the tests rely on each text ending a line.
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void aDepositByBankTransferShowsItsDetail() throws Exception {
        Activity deposit = depositForm();
        ((EditText) AppRun.view(deposit, "nominal_input")).setText("50000");
        pick(deposit, "BCA");
        // After pick returns, the form's payment name shows the chosen method.
        assertEquals("BCA", ((android.widget.TextView) AppRun.view(deposit, "payment_name_text")).getText().toString());

        // The footer button submits the form. The wait covers the detail fragment replacing the
        // form in innerNav and loading its transfer text.
        AppRun.view(deposit, "cpFooterDepositFeature").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(deposit, R.id.innerNav) instanceof DepositDetailFragment
                && shown(deposit).contains("Jumlah Transfer")));
        // The trailing newlines make each check match a whole line: the account number, the amount
        // with dots as thousands separators, and the waiting status.
        assertTrue(shown(deposit).contains("8830123456\n"));
        assertTrue(shown(deposit).contains("Rp 50.000\n"));
        assertTrue(shown(deposit).contains("WAITING\n"));
    }

    /** The form's checks: an empty amount, an amount the server refuses, a gateway's checkout page. */
    @Test
    public void theFormChecksTheAmountAndOpensAGatewaysCheckout() throws Exception {
        Activity deposit = depositForm();
        DepositFeatureFragment form = (DepositFeatureFragment) AppRun.shownIn(deposit, R.id.innerNav);
        pick(deposit, "QRIS");
        // The amount is still empty here, so the submit shows a resource string, checked below by
        // its raw id, instead of moving on.
        AppRun.view(deposit, "cpFooterDepositFeature").performClick();
        AppRun.idle();
        assertTrue(shown(deposit).contains(deposit.getString(2132017292) + "\n"));
        // The identity comparison proves the same form instance is still shown.
        assertTrue(AppRun.shownIn(deposit, R.id.innerNav) == form);

        ((EditText) AppRun.view(deposit, "nominal_input")).setText("5000");
        AppRun.view(deposit, "cpFooterDepositFeature").performClick();
        // 5000 is below the minimum in the message, so the refusal appears in the form's loading
        // sheet. The sheet is dismissed before the next try.
        assertTrue(AppRun.waitFor(() -> form.loadingSheet.getDialog() != null
                && AppRun.texts(form.loadingSheet.getDialog().getWindow().getDecorView()).contains("Minimal deposit Rp 10.000.")));
        form.loadingSheet.dismiss();

        ((EditText) AppRun.view(deposit, "nominal_input")).setText("25000");
        AppRun.view(deposit, "cpFooterDepositFeature").performClick();
        // 25000 is above that minimum, and with this method the form moves on to CheckoutFragment
        // in innerNav.
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(deposit, R.id.innerNav) instanceof CheckoutFragment));
        WebView page = deposit.findViewById(R.id.webView);
        // The URL is checked by pattern (https, any host, then /checkout/ and a numeric id)
        // because the server assigns the id. String.valueOf turns a not-yet-loaded null into the
        // text "null" so that matches can run.
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).matches("https://.*/checkout/\\d+")));
    }

    /** The Top Up tab lists the deposits; a waiting gateway deposit opens its checkout, another its detail. */
    @Test
    public void theHistoryOpensACheckoutOrADetail() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // Two deposits are seeded: payment_id 2 for 20000, later opened as a detail, and
        // payment_id 4 for 30000, whose checkout_url LinksActivity must receive.
        AppRun.post("api/v2/deposit", "{\"payment_id\":2,\"nominal\":\"20000\"}", token);
        String checkout = AppRun.post("api/v2/deposit", "{\"payment_id\":4,\"nominal\":\"30000\"}", token)
                .getAsJsonObject("data").get("checkout_url").getAsString();
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.bottom_nav).isShown()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(2131362351);
        // The history's tab layout appears after the raw bottom-nav item is selected.
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "tlHistory") != null));
        ((TabLayout) AppRun.view(main, "tlHistory")).getTabAt(2).select();
        // Both seeded deposits are listed once these two texts show.
        assertTrue(AppRun.waitFor(() -> shown(main).contains("Virtual Account\nINV") && shown(main).contains("BRI\n")));
        // The view pager holds several pages, so the search returns the recycler view that is
        // actually shown.
        View rows = findList(main.findViewById(R.id.vpHistory));
        // Cleared so that nextStarted returns only the intents started by the row clicks below.
        shadowOf(AppRun.app()).clearNextStartedActivities();

        ((ViewGroup) rows).getChildAt(0).performClick();
        // Row 0 is the deposit seeded second, the gateway one, so its click opens LinksActivity
        // with that deposit's checkout_url.
        Intent link = AppRun.nextStarted(3000);
        assertEquals(LinksActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(checkout, link.getStringExtra("userInfoString"));

        ((ViewGroup) rows).getChildAt(1).performClick();
        // Row 1, the first seeded deposit, starts DepositActivity, which is then built from that
        // intent to check the detail it shows.
        Intent detail = AppRun.nextStarted(3000);
        assertEquals(DepositActivity.class.getName(), detail.getComponent().getClassName());
        Activity deposit = Robolectric.buildActivity(DepositActivity.class, detail).setup().get();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(deposit, R.id.innerNav) instanceof DepositDetailFragment
                && shown(deposit).contains("Nomor Pembayaran")));
        assertTrue(shown(deposit).contains("BRI\n"));
        assertTrue(shown(deposit).contains("Rp 20.000\n"));
    }

    /** A deposit's push (nav 1, tab 2, its id and type) opens its detail. */
    @Test
    public void theDepositPushOpensItsDetail() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // The seeded deposit's id goes into the push extras below.
        int id = AppRun.post("api/v2/deposit", "{\"payment_id\":1,\"nominal\":\"40000\"}", token).getAsJsonObject("data").get("id").getAsInt();
        Activity onboard = AppRun.start();
        // The push copies the start intent and adds the nav, tab, id and via extras to it.
        Intent push = new Intent(onboard.getIntent()).putExtra("nav", 1).putExtra("tab", 2).putExtra("id", id).putExtra("via", "TRANSFER");
        shadowOf(AppRun.app()).clearNextStartedActivities();
        // MainActivity built with this push starts the deposit activity, which follow then builds.
        Activity deposit = AppRun.follow(Robolectric.buildActivity(MainActivity.class, push).setup().get());
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(deposit, R.id.innerNav) instanceof DepositDetailFragment
                && shown(deposit).contains("Nomor Pembayaran")));
        assertTrue(shown(deposit).contains("Rp 40.000\n"));
    }

    static View findList(View view) {
        // Depth-first search: the first shown view with the recyclerView id is returned, copies
        // hidden on other pager pages are skipped, and null means none is shown.
        if (view.getId() == R.id.recyclerView && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
