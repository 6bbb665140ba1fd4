/*
 * Opens LinksActivity with a signed-in account, either directly with a "page" extra or through
 * rows of the account tab. Each check reads which fragment the navigation host shows and what that
 * page loads or lists. The helpers get the shown fragment from the host's child fragment manager
 * and the page's URL from the WebView's last load.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.view.BlankFragment;
import id.lanmerio.whitelabel.view.contract.FaqFragment;
import id.lanmerio.whitelabel.view.contract.PrivacyFragment;
import id.lanmerio.whitelabel.view.contract.TosFragment;
import id.lanmerio.whitelabel.view.helper.ContactUsFragment;

/**
 * LinksActivity's "page" extra: the app:// links, a destination id, and what each page shows; the
 * account tab's help rows open FAQ, contact support and about.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LinksTest {
    /**
     * setClass points whatever intent is given at LinksActivity, with the starting activity as its
     * context. setup() then drives the activity through create, start and resume.
     */
    static Activity links(Activity from, Intent intent) {
        return Robolectric.buildActivity(LinksActivity.class, intent.setClass(from, LinksActivity.class)).setup().get();
    }

    /** The account tab's row with this label tapped: the LinksActivity it starts. */
    public static Activity fromAccountTab(Activity main, String label) throws Exception {
        Intent intent = id.lanmerio.whitelabel.view.account.AccountPagesTest.tapped(main, label);
        // This fails the test if the tapped row started any activity other than LinksActivity.
        assertEquals(LinksActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LinksActivity.class, intent).setup().get();
    }

    static Fragment shown(Activity links) {
        NavHostFragment host = (NavHostFragment) ((LinksActivity) links).getSupportFragmentManager().findFragmentById(2131362633);
        // The primary navigation fragment of the host's child manager is the destination currently
        // on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String loaded(Activity links) {
        return shadowOf((WebView) links.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void eachPageOpensItsScreen() throws Exception {
        // The token must be stored before start(), so that the app opens signed in and the account
        // tab's rows exist.
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        // The expected API base is built from the app's own string resources, so the assertions
        // follow the build's settings.
        String api = "https://" + main.getString(2132017518) + main.getString(2132017183) + "-api." + main.getString(2132017516) + "/api/";

        Activity tos = links(main, new Intent().putExtra("page", "app://tos"));
        assertTrue(shown(tos) instanceof TosFragment);
        // The terms page is a bundled asset, and the API endpoint is passed to it URL-encoded as
        // the base query parameter. For example, an api ending in "/api/" gives the encoded form
        // of ".../api/tos".
        assertEquals("file:///android_asset/page/tos.html?base=" + URLEncoder.encode(api + "tos", "UTF-8"), loaded(tos));

        Activity privacy = links(main, new Intent().putExtra("page", "app://privacy"));
        assertTrue(shown(privacy) instanceof PrivacyFragment);
        // The privacy page is a remote URL. Only its ending is checked: the product_tld domain
        // followed by "/privacy".
        assertTrue(loaded(privacy).endsWith("." + main.getString(R.string.product_tld) + "/privacy"));

        Activity faq = fromAccountTab(main, "FAQ");
        assertTrue(shown(faq) instanceof FaqFragment);
        assertEquals("file:///android_asset/page/faq.html?base=" + URLEncoder.encode(api + "faq", "UTF-8"), loaded(faq));

        Activity contact = fromAccountTab(main, "Hubungi Kami");
        assertTrue(shown(contact) instanceof ContactUsFragment);
        RecyclerView list = contact.findViewById(R.id.rvList);
        // The contact list is filled asynchronously from the server, so the main looper runs until
        // exactly three rows are there.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3));

        // A link the switch doesn't know reads as page 0: the blank start stays.
        Activity other = links(main, new Intent().putExtra("page", "app://other"));
        assertTrue(shown(other) instanceof BlankFragment);
    }

    @Test
    public void aboutShowsTheServerSettings() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        Activity about = fromAccountTab(main, "Tentang Aplikasi");
        TextView email = about.findViewById(2131363149);
        // The about screen's texts arrive through a request. Waiting for the "Email : " prefix
        // ensures the exact values below come from the server's settings and not from the layout's
        // defaults.
        assertTrue(AppRun.waitFor(() -> email.getText().toString().startsWith("Email : ")));
        assertEquals("Email : cs@lanmerio.test", email.getText().toString());
        assertEquals("Kontak : 0800-1234-5678", ((TextView) about.findViewById(2131363144)).getText().toString());
        assertTrue(((TextView) about.findViewById(2131363141)).getText().toString().startsWith("Lanmerio adalah"));
    }
}
