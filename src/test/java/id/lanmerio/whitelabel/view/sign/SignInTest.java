/*
 * Robolectric tests that drive MainActivity's sign-in screens through its navigation host. They
 * cover four things: signing in with a phone and PIN, signing in with a phone, password and
 * arithmetic challenge, resetting a forgotten PIN through a one-time code, and the messages that
 * keep the user on the screen. Accounts are created up front by posting to the PosServer
 * endpoints, so the app then meets them as existing users. Each test starts the app and waits for
 * SignInFragment before typing anything. The static helpers typeDigits and sheetMessage are also
 * called from SignUpTest.
 */
package id.lanmerio.whitelabel.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;
import stubs.PosServer;

/** Jobs 1 and 4: sign in with PIN or password from the start, reset a forgotten PIN; the mistakes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SignInTest {
    /**
     * Returns the nav host's primary navigation fragment. While none is set, a null result makes
     * every instanceof check false, so the waits simply keep going. The cast to MainActivity fails
     * for any other activity.
     */
    static Fragment shown(Activity main) {
        NavHostFragment host = (NavHostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void phoneAndPinSignIn() throws Exception {
        Activity main = AppRun.start();
        // AppRun.waitFor reports whether the condition came true, and asserting its result turns a
        // screen that never appears into a test failure.
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        ((EditText) main.findViewById(R.id.username_field)).setText(AppRun.PHONE);
        main.findViewById(R.id.material_button_046d).performClick();
        // This account has a PIN, so continuing from the phone field must lead to the PIN screen
        // rather than to the password screen.
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignPinFragment));
        // The title tells the sign-in PIN mode apart from the sign-up modes, which SignUpTest
        // expects as "Buat PIN" and "Konfirmasi PIN".
        assertEquals("Masukkan PIN", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // Filling all six cells is what submits the PIN. No button tap follows.
        typeDigits(main, AppRun.PIN);
        Activity home = AppRun.follow(main);
        assertTrue(home instanceof MainActivity);
        // The activity started after a successful sign-in must carry the boolean extra "login" set
        // to true.
        assertTrue(home.getIntent().getBooleanExtra("login", false));
        assertTrue(home.findViewById(R.id.bottom_nav).isShown());
        // Kept where the session reads it (its application: the view-model factory keeps the first
        // test's one).
        unnamed.AccountRepository session = ((MainActivity) home).getSession();
        // A null token here would mean the session was never filled, so the comparison below would
        // prove nothing.
        assertNotNull(session.token);
        // The token must also have been written to the "account" preferences under "token", which
        // is where TransferTest later reads it from.
        assertEquals(session.token, session.getApplication().getSharedPreferences("account", 0).getString("token", null));
    }

    /** The splash opens sign-in also when it could not fetch the app's settings ("assets"). */
    @Test
    public void signInShowsWithoutTheAppsSettings() throws Exception {
        // commit() writes synchronously, so the "assets" key is already gone when the activity
        // below is built.
        AppRun.app().getSharedPreferences("application", 0).edit().remove("assets").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        assertTrue(main.findViewById(R.id.username_field).isShown());
    }

    /** A new account of the stand-in, made as another client would: phone, password and PIN 111111. */
    static void account(String phone) throws Exception {
        // The PIN is passed as a JSON fragment with a leading comma, spliced straight after the
        // password field.
        account(phone, ",\"pin\":\"111111\"");
    }

    /** The same, left without a PIN when pin is empty (it signs in with its password). */
    static void account(String phone, String pin) throws Exception {
        AppRun.post("api/auth/register/request-otp", "{\"full_name\":\"Toko Lupa\",\"phone_number\":\"" + phone + "\",\"email\":\"" + phone + "@contoh.id\"}", null);
        // The code that PosServer recorded for this phone is sent back at once. The access_token
        // from the response authorises the next call.
        String token = AppRun.post("api/auth/register/verify-otp", "{\"phone_number\":\"" + phone + "\",\"code\":\"" + PosServer.start().otpSentTo(phone) + "\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        // With pin set to "" the body is just {"password":"Rahasia#2026"}, which leaves the
        // account with a password only.
        AppRun.post("api/auth/login/verify", "{\"password\":\"Rahasia#2026\"" + pin + "}", token);
    }

    /**
     * Cell i receives character i of digits. A string shorter than six characters throws
     * StringIndexOutOfBoundsException, and any characters past the sixth are ignored.
     */
    static void typeDigits(Activity activity, String digits) {
        int[] cells = {R.id.pin_edit_text1, R.id.pin_edit_text2, R.id.pin_edit_text3, R.id.pin_edit_text4, R.id.pin_edit_text5, R.id.pin_edit_text6};
        for (int i = 0; i < 6; i++) {
            ((TextView) activity.findViewById(cells[i])).setText(digits.substring(i, i + 1));
        }
    }

    @Test
    public void forgottenPinIsResetThroughTheCode() throws Exception {
        account("081377776666");
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        ((EditText) main.findViewById(R.id.username_field)).setText("081377776666");
        // Uses the link under the phone field. The test expects it to lead to the
        // verification-method list rather than to a PIN screen.
        main.findViewById(R.id.text_view_01f5).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignUpVerifyMethodFragment));
        SignUpVerifyMethodFragment verify = (SignUpVerifyMethodFragment) shown(main);
        assertTrue(AppRun.waitFor(() -> verify.listVerifyMethod.getAdapter().getItemCount() == 3));
        // The loading sheet over the list closes once the screen's challenge is solved.
        assertTrue(AppRun.waitFor(() -> !verify.progressDialog.isShowing()));
        // RecyclerView children exist only after measure and layout have run. 720 by 1280 pixels
        // is the 360dp by 640dp screen at xhdpi's factor of two.
        verify.listVerifyMethod.measure(0, 0);
        verify.listVerifyMethod.layout(0, 0, 720, 1280);
        verify.listVerifyMethod.getChildAt(0).findViewById(R.id.verify_button).performClick();
        main.findViewById(R.id.submit_request_otp).performClick();
        // The request is asynchronous, so the test waits until PosServer holds a code for this
        // phone.
        assertTrue(AppRun.waitFor(() -> PosServer.start().otpSentTo("081377776666") != null));
        typeDigits(main, PosServer.start().otpSentTo("081377776666"));
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignPinFragment));
        // The first entry sets the new PIN and the second, identical entry confirms it.
        typeDigits(main, "246802");
        typeDigits(main, "246802");
        Activity home = AppRun.follow(main);
        assertTrue(home.findViewById(R.id.bottom_nav).isShown());
        // Signing in on the server with the new PIN proves that the reset really stored it there.
        assertEquals("Berhasil masuk.", AppRun.post("api/auth/login/verify", "{\"phone_number\":\"081377776666\",\"pin\":\"246802\"}", null).get("message").getAsString());
    }

    /** The answer to the challenge question "a + b = ?", as the user works it out. */
    static String answer(String question) {
        // For "12 + 30 = ?": stripping " = ?" leaves "12 + 30", splitting on " + " gives ["12",
        // "30"], and the sum is "42". A question in any other shape throws.
        String[] sum = question.replace(" = ?", "").split(" \\+ ");
        return String.valueOf(Integer.parseInt(sum[0].trim()) + Integer.parseInt(sum[1].trim()));
    }

    @Test
    public void phoneAndPasswordSignIn() throws Exception {
        // An empty pin argument leaves this account without a PIN, which is what sends it to the
        // password screen.
        account("081377775555", "");
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        ((EditText) main.findViewById(R.id.username_field)).setText("081377775555");
        // An account without a PIN is asked for its password.
        main.findViewById(R.id.material_button_046d).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInPassFragment));
        SignInPassFragment pass = (SignInPassFragment) shown(main);
        // The challenge question arrives asynchronously. Reading it before the wait ends would
        // give null and break answer().
        assertTrue(AppRun.waitFor(() -> pass.getPassViewModel().getQuestion().getValue() != null));
        ((TextView) main.findViewById(R.id.text_view_0395)).setText("Rahasia#2026");
        ((TextView) main.findViewById(R.id.text_view_00a5)).setText(answer((String) pass.getPassViewModel().getQuestion().getValue()));
        main.findViewById(R.id.submit_request_otp).performClick();
        Activity home = AppRun.follow(main);
        assertTrue(home.findViewById(R.id.bottom_nav).isShown());
    }

    /** The message of the sheet the screen shows, once shown. */
    static String sheetMessage(Activity activity) throws InterruptedException {
        // The result of this wait is not asserted. If no sheet appears, or it carries no message,
        // the method returns null and the caller's assertEquals reports the failure.
        AppRun.waitFor(() -> ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("sheet_loading") != null
                && ((unnamed.BottomSheet) ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("sheet_loading")).message != null);
        unnamed.BottomSheet sheet = (unnamed.BottomSheet) ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("sheet_loading");
        return sheet == null ? null : sheet.message;
    }

    @Test
    public void anEmptyPhoneOrAWrongPinKeepsTheUserHere() throws Exception {
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        // Tapping with the phone field left empty must show the validation text and stay on
        // sign-in.
        main.findViewById(R.id.material_button_046d).performClick();
        TextView validation = main.findViewById(R.id.phone_edit_text).findViewById(R.id.input_validation);
        assertTrue(validation.isShown());
        assertEquals("Nomor HP wajib diisi", validation.getText().toString());
        assertTrue(shown(main) instanceof SignInFragment);

        ((EditText) main.findViewById(R.id.username_field)).setText("089900001111");
        main.findViewById(R.id.material_button_046d).performClick();
        assertEquals("Nomor HP belum terdaftar.", sheetMessage(main));
        assertTrue(shown(main) instanceof SignInFragment);
        ((androidx.fragment.app.DialogFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("sheet_loading")).dismiss();

        ((EditText) main.findViewById(R.id.username_field)).setText(AppRun.PHONE);
        main.findViewById(R.id.material_button_046d).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignPinFragment));
        typeDigits(main, "000000");
        // The server's message comes back prefixed with the field name "pin: ".
        assertEquals("pin: PIN yang kamu masukkan salah.", sheetMessage(main));
        assertTrue(shown(main) instanceof SignPinFragment);
        // A refused PIN must leave the session without a token.
        assertNull(((MainActivity) main).getSession().token);
    }
}
