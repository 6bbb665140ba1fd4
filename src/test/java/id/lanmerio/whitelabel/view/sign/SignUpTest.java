/*
 * Robolectric tests that walk MainActivity's sign-up flow, from the link on the sign-in screen to
 * the home tab. The flow runs through the form, the choice of verification method, the one-time
 * code, the password with its strength meter, and the PIN set twice. signUpForm opens and fills
 * the form, and requestCode carries on from it to the code step, returning the code that PosServer
 * recorded. The tests then type that code with SignInTest.typeDigits and check the results on the
 * server by signing in through its API. The second test works through the refusals: a malformed
 * phone, a wrong code, a mismatched password repeat and a mismatched PIN.
 */
package id.lanmerio.whitelabel.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;
import stubs.PosServer;

/** Job 3: sign up from the start to the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SignUpTest {
    /**
     * Same lookup as in SignInTest: a null result keeps the instanceof waits false until the nav
     * host has a primary fragment.
     */
    static Fragment shown(Activity main) {
        NavHostFragment host = (NavHostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Casting to TextView covers both EditText and TextInputEditText fields.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The sign-up form opened from the sign-in screen, with name, phone and e-mail typed. */
    static Activity signUpForm(String name, String phone, String email) throws Exception {
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        // Uses the link on the sign-in screen that opens the sign-up form.
        main.findViewById(R.id.text_view_0438).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignUpFragment));
        type(main, R.id.text_view_033f, name);
        type(main, R.id.username_field, phone);
        // The same field id holds the e-mail on the form and, later, on the e-mail verification
        // step.
        type(main, R.id.text_input_edit_text_01ba, email);
        return main;
    }

    /**
     * Ticks both boxes and sends the form, picks the verification method at the list's position
     * (0 SMS, 2 e-mail), types the e-mail where the method asks for it and taps Kirim: the code the
     * stand-in sent.
     */
    static String requestCode(Activity main, String phone, int method, String email) throws Exception {
        ((CheckBox) main.findViewById(R.id.checkbox_terms)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.checkbox_privacy)).setChecked(true);
        // The boxes are ticked first because this test expects the form to go on to the method
        // list once both are set.
        main.findViewById(R.id.submit_button).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignUpVerifyMethodFragment));
        SignUpVerifyMethodFragment verify = (SignUpVerifyMethodFragment) shown(main);
        assertTrue(AppRun.waitFor(() -> verify.listVerifyMethod.getAdapter().getItemCount() == 3));
        // The loading sheet over the list closes once the screen's challenge is solved.
        assertTrue(AppRun.waitFor(() -> !verify.progressDialog.isShowing()));
        RecyclerView methods = verify.listVerifyMethod;
        // Without this layout pass the list has no child views, and getChildAt would return null.
        methods.measure(0, 0);
        methods.layout(0, 0, 720, 1280);
        methods.getChildAt(method).findViewById(R.id.verify_button).performClick();
        // SMS shows the phone typed on the form and no e-mail field; e-mail the other way round.
        assertEquals(email == null, main.findViewById(R.id.phone_edit_text).isShown());
        assertEquals(email != null, main.findViewById(R.id.email_edit_text).isShown());
        if (email != null) {
            type(main, R.id.text_input_edit_text_01ba, email);
        }
        // Remembers any earlier code so the wait below passes only on a newly sent one, not on a
        // code left from an earlier request for the same phone.
        String first = PosServer.start().otpSentTo(phone);
        main.findViewById(R.id.submit_request_otp).performClick();
        assertTrue(AppRun.waitFor(() -> PosServer.start().otpSentTo(phone) != null && !PosServer.start().otpSentTo(phone).equals(first)));
        // The code step shows once the loading sheet has closed.
        assertTrue(AppRun.waitFor(() -> title(main).equals("Verifikasi OTP") && !verify.progressDialog.isShowing()));
        // Returns the newest code for the phone, which is the one the verification step expects.
        return PosServer.start().otpSentTo(phone);
    }

    static String title(Activity main) {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void newUserSignsUpBySmsToTheHomeTab() throws Exception {
        Activity main = signUpForm("Warung Pojok", "089611223344", "pojok@contoh.id");
        // The downline addon is on: the referral code of the seeded owner.
        String referral = AppRun.post("api/auth/login/verify", "{\"phone_number\":\"" + AppRun.PHONE + "\",\"pin\":\"" + AppRun.PIN + "\"}", null)
                .getAsJsonObject("data").getAsJsonObject("customer").get("affiliate_id").getAsString();
        type(main, R.id.text_view_03d9, referral);
        // Method 0 is SMS, so no e-mail is passed.
        String otp = requestCode(main, "089611223344", 0, null);
        SignInTest.typeDigits(main, otp);
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignUpPassFragment));
        type(main, R.id.tiPassword, "Rahasia#2026");
        type(main, R.id.tiPasswordRepeat, "Rahasia#2026");
        // The submit button must be enabled once both password fields match.
        assertTrue(main.findViewById(R.id.buttonSubmitPassword).isEnabled());
        main.findViewById(R.id.buttonSubmitPassword).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignPinFragment));
        assertEquals("Buat PIN", title(main));
        SignInTest.typeDigits(main, "135790");
        // After the first six digits the same screen switches to the confirmation title.
        assertEquals("Konfirmasi PIN", title(main));
        SignInTest.typeDigits(main, "135790");
        Activity home = AppRun.follow(main);
        assertTrue(home.getIntent().getBooleanExtra("login", false));
        assertTrue(home.findViewById(R.id.bottom_nav).isShown());
        // Signing in on the server with the new phone and PIN returns the customer record, which
        // shows the referral and e-mail that were stored.
        com.google.gson.JsonObject signedIn = AppRun.post("api/auth/login/verify", "{\"phone_number\":\"089611223344\",\"pin\":\"135790\"}", null).getAsJsonObject("data");
        assertNotNull(signedIn.get("access_token"));
        assertEquals(referral, signedIn.getAsJsonObject("customer").get("referred_by").getAsString());
        assertEquals("pojok@contoh.id", signedIn.getAsJsonObject("customer").get("email").getAsString());
    }

    /** The strength meter's label for a password typed in both fields. */
    static String strength(Activity main, String password) {
        // Both fields get the same text, so only the strength label changes and a mismatch plays
        // no part.
        type(main, R.id.tiPassword, password);
        type(main, R.id.tiPasswordRepeat, password);
        return ((TextView) main.findViewById(R.id.tvPasswordStrength)).getText().toString();
    }

    @Test
    public void malformedPhoneWrongCodeWeakPasswordsAndAMismatchedPin() throws Exception {
        // "12345" is the malformed phone that the form must reject before anything is sent.
        Activity main = signUpForm("Toko Salah", "12345", "salah@contoh.id");
        ((CheckBox) main.findViewById(R.id.checkbox_terms)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.checkbox_privacy)).setChecked(true);
        main.findViewById(R.id.submit_button).performClick();
        TextView phoneError = main.findViewById(R.id.phone_edit_text).findViewById(R.id.input_validation);
        // The error text appears asynchronously, so the test waits for its view to show.
        assertTrue(AppRun.waitFor(phoneError::isShown));
        assertEquals("Format nomor HP tidak valid.", phoneError.getText().toString());
        assertTrue(shown(main) instanceof SignUpFragment);

        // By e-mail; a wrong code shows the server's message, the right one goes on.
        type(main, R.id.username_field, "081377770300");
        // Method 2 is e-mail, so the address is typed on the verification step.
        String otp = requestCode(main, "081377770300", 2, "salah@contoh.id");
        SignUpVerifyMethodFragment verify = (SignUpVerifyMethodFragment) shown(main);
        // Picks a code that is sure to differ from the real one: "111111" if the real one is
        // "000000", otherwise "000000".
        SignInTest.typeDigits(main, otp.equals("000000") ? "111111" : "000000");
        // The server's refusal appears as the message of the verification screen's progress sheet.
        assertTrue(AppRun.waitFor(() -> "Kode OTP salah.".equals(verify.progressDialog.message) && verify.progressDialog.isShowing()));
        assertTrue(shown(main) instanceof SignUpVerifyMethodFragment);
        // The sheet is closed before the right code is typed.
        verify.progressDialog.closeButton.performClick();
        SignInTest.typeDigits(main, otp);
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignUpPassFragment));
        // The four inputs add length, then an uppercase letter and a digit, then a symbol, and
        // each step moves the label up one level.
        assertEquals("Lemah", strength(main, "abc"));
        assertEquals("Sedang", strength(main, "abcdefgh"));
        assertEquals("Kuat", strength(main, "Abcdefg1"));
        assertEquals("Sangat Kuat", strength(main, "Abcdefg1!"));
        // The repeat is typed first, so the disabled state checked below is what follows the edit
        // to the password field.
        type(main, R.id.tiPasswordRepeat, "Abcdefg1?");
        type(main, R.id.tiPassword, "Abcdefg1!");
        assertFalse(main.findViewById(R.id.buttonSubmitPassword).isEnabled());
        type(main, R.id.tiPasswordRepeat, "Abcdefg1!");
        assertTrue(main.findViewById(R.id.buttonSubmitPassword).isEnabled());
        main.findViewById(R.id.buttonSubmitPassword).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignPinFragment));
        SignInTest.typeDigits(main, "111111");
        // The second entry differs from the first, so the confirmation fails and the screen stays.
        SignInTest.typeDigits(main, "222222");
        assertEquals("Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", SignInTest.sheetMessage(main));
        assertTrue(shown(main) instanceof SignPinFragment);
    }
}
