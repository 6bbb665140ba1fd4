/*
 * Runs the home screen with PosServer.customTemplate set to 1, after which WebView R.id.view_0593
 * loads a cached page ending in sp_webview_cache_modified.html instead of the native HomeFragment.
 * Several tests build on that start. One checks the page's text, and one checks the verification
 * state injected as JavaScript for an unapproved member. Another checks where the WebViewClient
 * routes MOBILE_* links, a file URL and an https link. The last checks that a stylesheet fetched
 * from another origin carries no Authorization header.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import stubs.PosServer;

/** The custom-template home: the page the server serves, and where its MOBILE_* links lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WebHomeTest {
    /**
     * customTemplate is a static field that startWithTemplate sets to 1, so it is put back after
     * each test to keep later tests on the native home.
     */
    @After
    public void nativeHomeAgain() {
        PosServer.customTemplate = 0;
    }

    static Activity startWithTemplate() throws Exception {
        // Uses the default test account.
        return startWithTemplate(AppRun.PHONE, AppRun.PIN);
    }

    static Activity startWithTemplate(String phone, String pin) throws Exception {
        // The flag is set before signing in and starting, so the home that start builds already
        // comes from the template.
        PosServer.customTemplate = 1;
        AppRun.signedIn(phone, pin);
        Activity main = AppRun.start();
        WebView web = main.findViewById(R.id.view_0593);
        // String.valueOf turns a null last URL into "null", so endsWith is simply false, not a
        // NullPointerException, while nothing has loaded yet.
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("sp_webview_cache_modified.html")));
        return main;
    }

    @Test
    public void theCustomTemplateShowsTheServersPageInsteadOfTheNativeHome() throws Exception {
        Activity main = startWithTemplate();
        assertTrue(main.findViewById(R.id.view_0593).isShown());
        // instanceof is also false for null, so this passes whether container R.id.view_01f7 is
        // empty or holds some other fragment.
        assertFalse(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a)
                .getChildFragmentManager().findFragmentById(R.id.view_01f7) instanceof HomeFragment);
        // Reads the page file from the cache directory as UTF-8 to check that the server's
        // greeting reached it.
        String page = new String(java.nio.file.Files.readAllBytes(main.getCacheDir().toPath().resolve("sp_webview_cache_modified.html")), "UTF-8");
        assertTrue(page.contains("Halo, Toko Sinar Jaya"));
    }

    @Test
    public void anAccountNotYetApprovedIsShownUnverified() throws Exception {
        AppRun.member("081377770650", "111111", 0);
        Activity main = startWithTemplate("081377770650", "111111");
        WebView web = main.findViewById(R.id.view_0593);
        // Robolectric's WebView runs no page, so onPageFinished is called by hand with the last
        // loaded URL. The test then polls the last evaluated script for the id/value pair.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript())
                .contains("{ id: 'MOBILE_VERIFICATION_ACCOUNT', value: 'Belum Terverifikasi' }")));
    }

    @Test
    public void theWebHomesLinksOpenTheirScreens() throws Exception {
        Activity main = startWithTemplate();
        WebView web = main.findViewById(R.id.view_0593);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Clears earlier starts so each getNextStartedActivity below returns the intent of the
        // link just tapped.
        shadowOf(AppRun.app()).clearNextStartedActivities();

        // A true result means the client handled the link itself and WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(web, "MOBILE_PRABAYAR/2"));
        AppRun.idle();
        Intent prepaid = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), prepaid.getComponent().getClassName());
        assertEquals("Paket Data", prepaid.getStringExtra("category_name"));
        // For "MOBILE_PRABAYAR/2" the intent names "Paket Data" and page
        // R.id.purchasePrabayarFragment. The getIntExtra default of 0 makes a missing page fail.
        assertEquals(R.id.purchasePrabayarFragment, prepaid.getIntExtra("page", 0));

        // "MOBILE_PASCABAYAR/10" leads to "PLN Pascabayar" on the postpaid page.
        assertTrue(client.shouldOverrideUrlLoading(web, "MOBILE_PASCABAYAR/10"));
        AppRun.idle();
        Intent postpaid = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals("PLN Pascabayar", postpaid.getStringExtra("category_name"));
        assertEquals(R.id.purchasePascabayarFragment, postpaid.getIntExtra("page", 0));

        assertTrue(client.shouldOverrideUrlLoading(web, "MOBILE_DEPOSIT"));
        AppRun.idle();
        assertEquals(DepositActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());

        // false: a file URL is left for the WebView to load.
        assertFalse(client.shouldOverrideUrlLoading(web, "file:///data/index.html"));

        // MOBILE_HISTORY moves the main NavController to destination action_or_destination_022f
        // instead of starting an activity.
        assertTrue(client.shouldOverrideUrlLoading(web, "MOBILE_HISTORY"));
        NavController nav = ((NavHostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a)).getNavController();
        assertEquals(R.id.action_or_destination_022f, nav.getCurrentDestination().getId());

        // An https link moves the NavController to action_or_destination_058d, and WebView
        // R.id.view_0592 loads that same URL.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://lanmerio-pos-api.test:18443/promo"));
        AppRun.idle();
        assertEquals(R.id.action_or_destination_058d, nav.getCurrentDestination().getId());
        WebView feature = main.findViewById(R.id.view_0592);
        assertTrue(AppRun.waitFor(() -> "https://lanmerio-pos-api.test:18443/promo".equals(shadowOf(feature).getLastLoadedUrl())));
    }

    @Test
    public void aStylesheetOfAnotherOriginIsNotSentTheUsersToken() throws Exception {
        Activity main = startWithTemplate();
        WebView web = main.findViewById(R.id.view_0593);
        StringBuilder heard = new StringBuilder();
        // Port 0 picks a free port; the backlog is 1 and only loopback is bound. The 3000 ms
        // timeout ends accept if no request comes, and the caught IOException then leaves heard
        // empty.
        try (ServerSocket other = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            other.setSoTimeout(3000);
            Thread origin = new Thread(() -> {
                try (Socket s = other.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Collects the request line and headers up to the blank line that ends the
                    // header block.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        heard.append(line).append('\n');
                    }
                    // An empty 200 reply lets the client's request finish.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
                } catch (java.io.IOException none) {
                    // No request came.
                }
            });
            origin.start();
            Uri sheet = Uri.parse("http://127.0.0.1:" + other.getLocalPort() + "/theme/css");
            shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
                public Uri getUrl() { return sheet; }
                public boolean isForMainFrame() { return false; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return Map.of(); }
            });
            // join waits until the thread has read the request or timed out, so heard is complete
            // before the assertion.
            origin.join();
        }
        // The heard headers are the failure message, so a failure shows what was sent.
        assertFalse(heard.toString(), heard.toString().contains("Authorization"));
    }
}
