/*
 * Robolectric tests of the reseller network screens: the downline tab of MainActivity,
 * DownlineActivity's add and withdraw pages, the markup page in AccountActivity and the referral
 * code dialog. downlineTab signs in, starts the app and selects the downline tab. find and shows
 * search a view tree depth first for a TextView holding exactly the given text; shows also
 * requires it to be visible, and sheetShows applies shows to the latest dialog. Most tests act
 * through the screens, then confirm server state with AppRun.post using the token kept in the
 * account preferences. Tests that change shared server state restore it: the referral code is put
 * back, and customTemplate is reset in a finally block.
 */
package id.lanmerio.whitelabel.view.downline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The reseller network: the downline tab and DownlineActivity's pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownlineTest {
    static Activity downlineTab(String phone, String pin) throws Exception {
        AppRun.signedIn(phone, pin);
        Activity main = AppRun.start();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.downline_item);
        // Idling lets the tab switch and the tab's content load before callers look for its views.
        AppRun.idle();
        return main;
    }

    /** Whether a shown text view under view holds this text. */
    static boolean shows(View view, String text) {
        // contentEquals compares the whole text, so a longer text that merely contains it does not
        // count. isShown is false when any ancestor is hidden.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        // The ViewGroup check is part of the loop condition, so a leaf view that did not match
        // falls through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the dialog or sheet shown last holds this text. */
    static boolean sheetShows(String text) {
        // Only the most recent dialog is searched; an older one still open is ignored.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so isShowing is checked before its window is
        // searched.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void addADownline() throws Exception {
        Activity main = downlineTab(AppRun.PHONE, AppRun.PIN);
        // This toolbar view's click starts DownlineActivity, which is then built from the recorded
        // intent.
        main.findViewById(R.id.downline_toolbar).findViewById(R.id.tv_bank_name).performClick();
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        DownlineActivity page = Robolectric.buildActivity(DownlineActivity.class, intent).setup().get();
        ((TextView) page.findViewById(R.id.tie_name_input)).setText("Warung Baru");
        ((TextView) page.findViewById(R.id.tie_phoneinput)).setText("081355557777");
        ((TextView) page.findViewById(R.id.tie_email_input)).setText("baru@example.com");
        ((TextView) page.findViewById(R.id.tie_m_1_input)).setText("150");
        ((TextView) page.findViewById(R.id.tie_m_2_input)).setText("250");
        // Submit asks for confirmation in an AlertDialog, and its positive button sends the new
        // downline.
        page.findViewById(R.id.btn_edit_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitFor(() -> sheetShows("Downline Warung Baru ditambahkan.")));

        BottomNavigationView tabs = main.findViewById(R.id.bottom_nav);
        // Switching to another tab and back shows the downline tab again, and the new name is then
        // waited for there.
        tabs.setSelectedItemId(R.id.action_or_destination_0038);
        tabs.setSelectedItemId(R.id.downline_item);
        assertTrue(AppRun.waitFor(() -> shows(main.getWindow().getDecorView(), "Warung Baru")));
    }

    /** A downline's purchase earns its upline commission, which the upline withdraws with the PIN. */
    @Test
    public void commissionFromADownlinePurchaseIsWithdrawn() throws Exception {
        // Signs in to a second seeded account through the API to get its token, so that account
        // can place a purchase earning the upline commission.
        String downline = AppRun.post("api/auth/login/verify", "{\"phone_number\":\"085711112222\",\"pin\":\"654321\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        // The order goes straight to the API with the downline's token and PIN.
        AppRun.post("api/prabayar/order", "{\"product_id\":\"1-5000\",\"destination\":\"081299998888\",\"pin\":\"654321\"}", downline);

        Activity main = downlineTab(AppRun.PHONE, AppRun.PIN);
        // The downline's name in the list shows the tab has loaded before its inner tab is
        // switched.
        assertTrue(AppRun.waitFor(() -> shows(main.getWindow().getDecorView(), "Warung Bu Rina")));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.downline_tabs)).getTabAt(1).select();
        // The purchase's Rp 200 commission shows under tab 1.
        assertTrue(AppRun.waitFor(() -> shows(main.getWindow().getDecorView(), "Rp 200")));

        main.findViewById(R.id.downline_withdraw).performClick();
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        DownlineActivity page = Robolectric.buildActivity(DownlineActivity.class, intent).setup().get();
        // The commission balance the stand-in holds (more than the seeded Rp 60.000 by this purchase's Rp 200).
        long komisi = AppRun.post("api/customer", null, AppRun.app().getSharedPreferences("account", 0).getString("token", null))
                .getAsJsonObject("data").get("komisi").getAsLong();
        // The balance is read from the server instead of fixed, because the purchase has added to
        // the seeded amount.
        assertTrue(komisi > 60_000);
        // The id-ID locale groups thousands with dots; for example, 60200 is shown as "Rp 60.200".
        assertEquals("Rp " + java.text.NumberFormat.getNumberInstance(new java.util.Locale("id", "ID")).format(komisi),
                ((TextView) page.findViewById(R.id.value_balance)).getText().toString());
        androidx.recyclerview.widget.RecyclerView options = page.findViewById(R.id.rv_withdraw_option);
        // The first withdraw option opens a sheet asking for the PIN.
        options.getChildAt(0).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.edtTxtPin)).setText(AppRun.PIN);
        sheet.findViewById(R.id.positive_button).performClick();
        // The confirmation names the Rp 50.000 moved into the balance.
        assertTrue(AppRun.waitFor(() -> sheetShows("Komisi Rp 50.000 masuk ke saldo.")));

        BottomNavigationView tabs = main.findViewById(R.id.bottom_nav);
        tabs.setSelectedItemId(R.id.action_or_destination_0038);
        tabs.setSelectedItemId(R.id.downline_item);
        AppRun.idle();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.downline_tabs)).getTabAt(2).select();
        // Tab 2 shows the withdrawn amount unformatted, hence "Rp 50000" with no dot.
        assertTrue(AppRun.waitFor(() -> shows(main.getWindow().getDecorView(), "Rp 50000")));
    }

    /** The own markups, saved from the downline tab's markup page. */
    @Test
    public void setOwnMarkups() throws Exception {
        Activity main = downlineTab(AppRun.PHONE, AppRun.PIN);
        main.findViewById(R.id.downline_markup).performClick();
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        // The markup button's intent starts AccountActivity, built here to fill and save the form.
        Activity page = Robolectric.buildActivity(id.lanmerio.whitelabel.view.account.AccountActivity.class, intent).setup().get();
        ((TextView) page.findViewById(R.id.input_prepaid)).setText("300");
        ((TextView) page.findViewById(R.id.input_postpaid)).setText("700");
        page.findViewById(R.id.btn_save).performClick();
        assertTrue(AppRun.waitFor(() -> sheetShows("Markup disimpan.")));
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // The server returns the prepaid markup as text in the customer record.
        assertEquals("300", AppRun.post("api/customer", null, token).getAsJsonObject("data").get("markup_prabayar").getAsString());
    }

    /** The own referral code changed from the downline tab; a code another account holds is refused on the field. */
    @Test
    public void changeTheReferralCode() throws Exception {
        Activity main = downlineTab(AppRun.PHONE, AppRun.PIN);
        main.findViewById(R.id.downline_referral).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "affiliate_edit") != null));
        // The current code is kept so the test can restore it at the end.
        String own = ((TextView) main.findViewById(R.id.editTextReferral)).getText().toString();
        main.findViewById(R.id.affiliate_edit).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView code = dialog.findViewById(R.id.referral_code_input).findViewById(R.id.input_edit_text);
        // The code held by the other seeded account, read from its sign-in response, serves as the
        // taken code.
        String taken = AppRun.post("api/auth/login/verify", "{\"phone_number\":\"085711112222\",\"pin\":\"654321\"}", null)
                .getAsJsonObject("data").getAsJsonObject("customer").get("affiliate_id").getAsString();
        code.setText(taken);
        dialog.findViewById(R.id.referral_code_save).performClick();
        // The refusal is shown inside the dialog, which stays open for the next try.
        assertTrue(AppRun.waitFor(() -> shows(dialog.getWindow().getDecorView(), "Kode referral sudah dipakai.")));

        code.setText("SINARJAYA");
        dialog.findViewById(R.id.referral_code_save).performClick();
        // A free code closes the dialog, and the referral field then shows it.
        assertTrue(AppRun.waitFor(() -> !dialog.isShowing()));
        assertEquals("SINARJAYA", ((TextView) main.findViewById(R.id.editTextReferral)).getText().toString());
        // The seeded code back, for the other tests of this run.
        AppRun.post("api/referral/update", "{\"affiliate_id\":\"" + own + "\"}", AppRun.app().getSharedPreferences("account", 0).getString("token", null));
    }

    /** A downline's markups changed from the referral screen's list. */
    @Test
    public void changeADownlinesMarkup() throws Exception {
        AppRun.member("081377770006", "112233", 0);
        Activity main = downlineTab(AppRun.PHONE, AppRun.PIN);
        main.findViewById(R.id.downline_referral).performClick();
        View[] row = new View[1];
        // The row search runs inside waitFor, so the wait ends only once the list exists and holds
        // that member. row[0] carries the found view out of the lambda.
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "affiliate_downlines") != null
                && (row[0] = find(AppRun.view(main, "affiliate_downlines"), "Member 081377770006")) != null));
        row[0].performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.text_input_edit_text_01cf)).setText("350");
        ((TextView) dialog.findViewById(R.id.text_input_edit_text_01ce)).setText("650");
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue(AppRun.waitFor(() -> !dialog.isShowing()));
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        com.google.gson.JsonObject downline = null;
        // The loop keeps the last entry the keyword search returns; downline stays null if none
        // come back.
        for (com.google.gson.JsonElement e : AppRun.post("api/referral/downline?keywords=081377770006", null, token).getAsJsonArray("data")) {
            downline = e.getAsJsonObject();
        }
        assertEquals(350, downline.get("markup_downline_prabayar").getAsInt());
        assertEquals(650, downline.get("markup_downline_pascabayar").getAsInt());
    }

    /** The web home's add-downline link: a Member gets the upgrade prompt, a Premium account the add-downline form. */
    @Test
    public void onlyPremiumAddsDownlinesFromTheWebHome() throws Exception {
        AppRun.member("081377770011", "112233", 0);
        // customTemplate is set to 1 for this test, and the finally block puts it back to 0 even
        // when an assertion fails.
        stubs.PosServer.customTemplate = 1;
        try {
            // For the plain member the link is handled in the app and shows the upgrade prompt.
            assertTrue(addReferralLink("081377770011", "112233"));
            assertTrue(sheetShows("Fitur ini hanya untuk akun terverifikasi atau Premium."));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Accepting the prompt starts a page whose page extra is R.id.page_0059.
            assertEquals(R.id.page_0059, AppRun.nextStarted(5000).getIntExtra("page", 0));

            // The main test account gets the form instead: DownlineActivity started with
            // R.id.page_0062, holding the name field and submit button.
            assertTrue(addReferralLink(AppRun.PHONE, AppRun.PIN));
            Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
            assertEquals(R.id.page_0062, intent.getIntExtra("page", 0));
            DownlineActivity page = Robolectric.buildActivity(DownlineActivity.class, intent).setup().get();
            assertTrue(AppRun.view(page, "edt_name_input") != null && AppRun.view(page, "btn_edit_submit") != null);
        } finally {
            stubs.PosServer.customTemplate = 0;
        }
    }

    /** Starts signed in on the server's home page and follows its add-downline link. */
    static boolean addReferralLink(String phone, String pin) throws Exception {
        AppRun.signedIn(phone, pin);
        Activity main = AppRun.start();
        android.webkit.WebView web = main.findViewById(R.id.view_0593);
        // The home's web content is read back from the cached file the WebView is waited on to
        // load.
        java.nio.file.Path page = main.getCacheDir().toPath().resolve("sp_webview_cache_modified.html");
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("sp_webview_cache_modified.html")));
        // Captures the first href that starts with MOBILE_ADD_REFERRAL, up to its closing quote.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"(MOBILE_ADD_REFERRAL[^\"]*)\"").matcher(new String(java.nio.file.Files.readAllBytes(page), "UTF-8"));
        assertTrue(link.find());
        shadowOf(AppRun.app()).clearNextStartedActivities();
        // Handing the link to the WebViewClient's shouldOverrideUrlLoading stands for a tap. The
        // returned flag is true when the client handles the link instead of the WebView.
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        AppRun.idle();
        return handled;
    }

    static View find(View view, String text) {
        // Unlike shows, find ignores visibility, so it also returns a row that is hidden or
        // scrolled off.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
