/*
 * Signs in with Google from the sign-in screen under Robolectric. The device's account is set
 * through GoogleIdProvider and listed as a service in the app's own package info. The system
 * "credential" service is then removed from the activity's base context, so the request falls to
 * that provider. A registered e-mail ends on the home screen flagged as a login; an unregistered
 * one gets a dialog that leads to a sign-up form prefilled with the account's e-mail and name.
 */
package id.lanmerio.whitelabel.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import stubs.GoogleIdProvider;

/** Job 2: sign in with Google from the sign-in screen; an e-mail not registered goes to sign-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GoogleSignInTest {
    /** Starts the app on a device whose Google account is the one given. */
    static Activity start(String email, String name) throws Exception {
        // The account is set before AppRun.start, so the provider is already listed when the
        // sign-in screen appears.
        googleAccount(email, name);
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> SignInTest.shown(main) instanceof SignInFragment && AppRun.view(main, "google_sign_in_layout") != null));
        // The service is removed only after the sign-in screen is shown, on that activity's own
        // context chain.
        withoutFrameworkService(main);
        return main;
    }

    /** The device's Google account, which the sign-in stand-in, listed as the device's provider, answers with. */
    public static void googleAccount(String email, String name) {
        GoogleIdProvider.account(email, name);
        // The app's package info is edited in place, and assigning services replaces whatever list
        // it had with the single provider service.
        PackageInfo info = shadowOf(AppRun.app().getPackageManager()).getInternalMutablePackageInfo(AppRun.app().getPackageName());
        info.services = new ServiceInfo[] {GoogleIdProvider.service(info.applicationInfo)};
    }

    /**
     * The host's framework credential service never answers: the device's provider (the
     * stand-in) is asked instead, as on a device without that service.
     */
    public static void withoutFrameworkService(Activity activity) {
        Context base = activity;
        // The activity is itself a wrapper, so the loop unwraps down to the innermost base
        // context, whose ContextImpl shadow can remove a system service; casting the activity
        // directly would fail.
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ((ShadowContextImpl) Shadow.extract(base)).removeSystemService("credential");
    }

    @Test
    public void registeredGoogleAccountSignsIn() throws Exception {
        Activity main = start("sinar@lanmerio.test", "Toko Sinar Jaya");
        AppRun.view(main, "google_sign_in_layout").performClick();
        Activity home = AppRun.follow(main);
        // After Google sign-in, the home activity's intent carries login set to true.
        assertTrue(home.getIntent().getBooleanExtra("login", false));
        assertTrue(home.findViewById(R.id.bottom_nav).isShown());
    }

    @Test
    public void unregisteredGoogleAccountGoesToSignUp() throws Exception {
        Activity main = start("baru.google@contoh.id", "Toko Google");
        AppRun.view(main, "google_sign_in_layout").performClick();
        // Polling for a dialog that has a title view skips any other showing dialog without one.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Email belum terdaftar. Yuk daftar sekarang juga!", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        dialog.findViewById(R.id.btnClick).performClick();
        assertTrue(AppRun.waitFor(() -> SignInTest.shown(main) instanceof SignUpFragment));
        TextView email = main.findViewById(R.id.text_input_edit_text_01ba);
        // The sign-up form takes the e-mail from the Google account and locks the field, and it
        // fills the name field with the account's display name.
        assertEquals("baru.google@contoh.id", email.getText().toString());
        assertFalse(email.isEnabled());
        assertEquals("Toko Google", ((TextView) main.findViewById(R.id.text_view_033f)).getText().toString());
    }
}
