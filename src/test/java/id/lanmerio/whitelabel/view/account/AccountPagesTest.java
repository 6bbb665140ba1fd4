/*
 * Robolectric tests for the account tab's pages, each driven the way a user reaches it. page()
 * signs in through AppRun, starts the main screen, selects the account tab, waits for the menu row
 * with the given label, clicks it, and builds AccountActivity from the intent that click started.
 * Dialog text is found by walking the latest dialog's view tree, and server-side results are read
 * back with customer(), which uses the token that sign-in leaves in prefs "account". Most tests
 * create their own Member with a distinct phone number. The ones on the shared account
 * (AppRun.PHONE) leave it as they found it, as the password test does at its end.
 */
package id.lanmerio.whitelabel.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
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
import org.robolectric.shadows.ShadowTextToSpeech;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The account tab's pages, each opened from its menu as the user opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountPagesTest {
    /** Signed in as the account, the account tab's menu row with this label tapped: the page. */
    static AccountActivity page(String phone, String pin, String label) throws Exception {
        // Signing in comes before start(), so the main screen opens with this account already
        // stored, and customer() can later read its token.
        AppRun.signedIn(phone, pin);
        // Building the page from the captured intent gives it the same extras the menu row put
        // there.
        Intent intent = tapped(AppRun.start(), label);
        // setup() runs create, start and resume, so the page's views exist before the test looks
        // them up.
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    /** The account tab of the main screen, its menu row with this label tapped: what it starts. */
    public static Intent tapped(Activity main, String label) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.action_or_destination_0038);
        // A one-element array lets the lambda keep the row it found, because a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        // waitFor keeps polling because the menu may not be filled yet when the tab is selected.
        // If it gives up, the assertion fails instead of the click hitting null.
        assertTrue(AppRun.waitFor(() -> (row[0] = row(main, label)) != null));
        // Clearing the queue of started activities makes the next call return the activity this
        // click starts, not one started earlier, for example by start().
        shadowOf(AppRun.app()).clearNextStartedActivities();
        row[0].performClick();
        return shadowOf(AppRun.app()).getNextStartedActivity();
    }

    /**
     * Finds the menu by its resource name and returns the first child whose text equals the label.
     * It expects every child of the menu to be a TextView.
     */
    private static View row(Activity main, String label) {
        LinearLayout menu = (LinearLayout) AppRun.view(main, "account_menu");
        // A null menu ends the loop at once, so a screen that hasn't inflated the menu yet gives
        // null.
        for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
            // contentEquals compares against any CharSequence, so styled text matches without
            // calling toString.
            if (label.contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                return menu.getChildAt(i);
            }
        }
        // Null means "not yet" to the waitFor loop in tapped().
        return null;
    }

    /**
     * setText runs any text listeners the page has attached, just as typing would. So the order in
     * which fields are filled can change what the page enables.
     */
    static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The confirmation dialog shown last, answered "Ya". */
    static void confirm() {
        // Only the most recent dialog is answered. The cast fails if that dialog is not an
        // androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Whether the dialog or sheet shown last holds this text. */
    public static boolean shows(String text) {
        // Only the last dialog is searched. A message in an earlier dialog that is still open is
        // not seen.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // isShowing keeps a dismissed dialog's leftover text from counting as shown.
        return dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string and that isShown,
     * meaning it and all its ancestors are visible.
     */
    static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        // The instanceof test in the loop condition stops the walk at leaf views, which have no
        // children.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses a new Member with zero balance; the third argument of AppRun.member is the balance, as
     * upgrade() shows. The sign-in test's helpers prepare the Google account before start() and
     * the main screen after it. The tapped row's result is ignored, because success shows as a
     * dialog on the main screen.
     */
    @Test
    public void linkAGoogleAccount() throws Exception {
        AppRun.member("081377770021", "112233", 0);
        id.lanmerio.whitelabel.view.sign.GoogleSignInTest.googleAccount("toko.google@contoh.id", "Toko Google");
        AppRun.signedIn("081377770021", "112233");
        Activity main = AppRun.start();
        id.lanmerio.whitelabel.view.sign.GoogleSignInTest.withoutFrameworkService(main);
        tapped(main, "Tautkan Akun Google");
        assertTrue(AppRun.waitFor(() -> shows("Akun Google toko.google@contoh.id berhasil ditautkan.")));
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenSavesTheNew() throws Exception {
        // Runs on the shared account, so the test ends by setting its original password back.
        AccountActivity page = page(AppRun.PHONE, AppRun.PIN, "Ubah Kata Sandi");
        // A weak new password, typed after its repeat, leaves the save button off.
        text(page, R.id.re_password, "baru12345");
        text(page, R.id.password, "baru12345");
        // The save button stays disabled here: the new password is too weak, and the old-password
        // field is still empty.
        assertFalse(page.findViewById(R.id.btn_simpan).isEnabled());
        // A wrong old password, then a strong new one typed in the usual order, password first and
        // then its repeat.
        text(page, R.id.edt_password, "salah12345");
        text(page, R.id.password, "Baru#2026x");
        text(page, R.id.re_password, "Baru#2026x");
        // Saving first asks for confirmation. Only after "Ya" is the change attempted and the
        // wrong old password rejected.
        page.findViewById(R.id.btn_simpan).performClick();
        confirm();
        TextView oldError = page.findViewById(R.id.txv_password_lama_validation);
        // The error shows on the label under the old-password field, not in a dialog, so the test
        // waits for that label to become visible.
        assertTrue(AppRun.waitFor(oldError::isShown));
        assertEquals("Password lama salah.", oldError.getText().toString());

        // Only the old password is corrected. The new password and its repeat keep their text from
        // before.
        text(page, R.id.edt_password, "rahasia123");
        page.findViewById(R.id.btn_simpan).performClick();
        confirm();
        assertTrue(AppRun.waitFor(() -> shows("Password berhasil diubah.")));
        // The seeded password back, for the other tests of this run.
        AppRun.post("api/password", "{\"old_password\":\"Baru#2026x\",\"password\":\"rahasia123\"}",
                AppRun.app().getSharedPreferences("account", 0).getString("token", null));
    }

    /** The customer as the stand-in now has it, read with the stored token. */
    static com.google.gson.JsonObject customer() throws Exception {
        // Each call fetches the customer from the server again with the stored token, so every
        // assertion sees the server's state at that moment.
        return AppRun.post("api/customer", null, AppRun.app().getSharedPreferences("account", 0).getString("token", null)).getAsJsonObject("data");
    }

    /** A Member with this balance asks for the upgrade on its page and agrees to the terms. */
    static void upgrade(String phone, long balance) throws Exception {
        // Every upgrade test uses its own new Member, so no earlier upgrade can change its role or
        // balance.
        AppRun.member(phone, "112233", balance);
        AccountActivity page = page(phone, "112233", "Upgrade Premium");
        // The button takes its price and its click once the settings are read.
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "btn_upgrade_premium") != null
                && ((TextView) page.findViewById(R.id.btn_upgrade_premium)).getText().toString().startsWith("Upgrade Seharga")));
        // The button's click does nothing useful until the settings are read (hence the wait
        // above), and then it opens the terms that confirm() accepts.
        page.findViewById(R.id.btn_upgrade_premium).performClick();
        confirm();
    }

    @Test
    public void upgradeToPremiumPaysTheFeeFromTheBalance() throws Exception {
        // With 60,000 the upgrade succeeds and leaves 10,000, which implies a fee of 60,000 −
        // 10,000 = 50,000.
        upgrade("081377770001", 60_000);
        assertTrue(AppRun.waitFor(() -> shows("Selamat, akun kamu sekarang Premium.")));
        assertEquals("Premium", customer().get("role").getAsString());
        assertEquals("10000", customer().get("balance").getAsString());
    }

    @Test
    public void upgradeIsRefusedWithTooLittleBalance() throws Exception {
        // 20,000 is below that 50,000 fee, so the upgrade is refused. The message gives the
        // balance with a dot between thousands, and the role stays Member.
        upgrade("081377770002", 20_000);
        assertTrue(AppRun.waitFor(() -> shows("Saldo tidak cukup. Saldo kamu Rp 20.000.")));
        assertEquals("Member", customer().get("role").getAsString());
    }

    @Test
    public void deleteTheAccountSignsOutAndItsSignInIsRefused() throws Exception {
        AppRun.member("081377770003", "112233", 0);
        AccountActivity page = page("081377770003", "112233", "Hapus Akun");
        text(page, R.id.input_message, "Tidak dipakai lagi");
        page.findViewById(R.id.btn_delete).performClick();
        // The delete page's confirmation is a custom dialog with a btn_progress button, not an
        // AlertDialog, so confirm() can't answer it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_progress).performClick();
        assertTrue(AppRun.waitFor(() -> shows("Akun berhasil dihapus.")));
        // After the deletion the app returns to the onboarding screen.
        assertEquals("id.lanmerio.whitelabel.OnboardActivity", AppRun.nextStarted(5000).getComponent().getClassName());
        // The stored token is cleared.
        assertEquals(null, AppRun.app().getSharedPreferences("account", 0).getString("token", null));
        // The server no longer accepts the deleted account's phone and PIN: the login reply has no
        // data.
        assertTrue(AppRun.post("api/auth/login/verify", "{\"phone_number\":\"081377770003\",\"pin\":\"112233\"}", null).get("data") == null);
    }

    /** The question field opens the sheet of questions; the one tapped fills the field and is saved with its answer. */
    @Test
    public void setTheSecurityQuestion() throws Exception {
        AccountActivity page = page(AppRun.PHONE, AppRun.PIN, "Pertanyaan Keamanan");
        page.findViewById(R.id.auto_complete_question).performClick();
        // Idling lets the question sheet finish showing before it is read.
        AppRun.idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's rows are the children of the first child of Material's bottom-sheet
        // container. Each row is searched for the question text and clicked if it matches.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        String question = "Siapa nama hewan peliharaan pertama kamu?";
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (holds(rows.getChildAt(i), question)) {
                rows.getChildAt(i).performClick();
            }
        }
        AppRun.idle();
        // Picking a question closes the sheet and puts the question in the field.
        assertEquals(false, sheet.isShowing());
        assertEquals(question, ((TextView) page.findViewById(R.id.auto_complete_question)).getText().toString());
        text(page, R.id.edt_security_answer, "Mochi");
        text(page, R.id.edt_pin, AppRun.PIN);
        page.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.waitFor(() -> shows("Pertanyaan keamanan disimpan.")));
        assertEquals(question, customer().get("security_question").getAsString());
    }

    @Test
    public void renameTheOutlet() throws Exception {
        // Typing into the outlet field and saving asks for confirmation first. The new brand name
        // is then read back from the server.
        AccountActivity page = page(AppRun.PHONE, AppRun.PIN, "Nama dan Logo Outlet");
        text(page, R.id.input_outlet, "Sinar Jaya Pulsa");
        page.findViewById(R.id.btn_save).performClick();
        confirm();
        assertTrue(AppRun.waitFor(() -> shows("Data outlet disimpan.")));
        assertEquals("Sinar Jaya Pulsa", customer().get("brand_name").getAsString());
    }

    @Test
    public void voiceAlertsSwitchIsStoredAndTheTestSpeaks() throws Exception {
        AccountActivity page = page(AppRun.PHONE, AppRun.PIN, "Notifikasi Suara");
        android.widget.CompoundButton toggle = page.findViewById(R.id.switch_voice_notification);
        android.content.SharedPreferences prefs = AppRun.app().getSharedPreferences("application", 0);
        // The engine is the last TextToSpeech created before this line, the one the page made.
        // Reporting SUCCESS marks it ready, so later speech isn't held back waiting for
        // initialisation.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // The first click turns voice alerts off, which shows the switch started on.
        toggle.performClick();
        // The default passed to getBoolean is the opposite of the expected value, so the assertion
        // passes only if the click actually wrote the preference.
        assertEquals(false, prefs.getBoolean("pref_tts_deposit_enabled", true));
        assertEquals("Suara notifikasi nonaktif", ((TextView) page.findViewById(R.id.txv_voice_status)).getText().toString());
        page.findViewById(R.id.btn_test_deposit).performClick();
        // The test button speaks nothing while alerts are off.
        assertEquals(null, shadowOf(engine).getLastSpokenText());

        toggle.performClick();
        // The same opposite-default check for the switch turned back on.
        assertEquals(true, prefs.getBoolean("pref_tts_deposit_enabled", false));
        page.findViewById(R.id.btn_test_deposit).performClick();
        // Idling lets any speech the button queued reach the engine before the last spoken text is
        // read.
        AppRun.idle();
        assertEquals(unnamed.TtsManager.TEST_TEXT, shadowOf(engine).getLastSpokenText());
    }

    /**
     * A photo of this type taken for the verification request: its card, the guide's button, and
     * the camera screen's answer (a JPEG file, as CameraActivity hands back its capture).
     */
    static void photo(AccountActivity page, int card, String type) throws Exception {
        // The card opens a guide dialog, and its btn_process button starts CameraActivity for a
        // result.
        page.findViewById(card).performClick();
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_process).performClick();
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(type, camera.getStringExtra("type"));
        // A small 40×30 JPEG written to the page's cache directory and named after the photo type,
        // for example KTP.jpg, stands in for the captured file.
        java.io.File file = new java.io.File(page.getCacheDir(), type + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The result carries the file's URI as a string under "location" and the type under
        // "filename", and the page receives it as if the camera screen had returned it.
        shadowOf(page).receiveResult(camera, android.app.Activity.RESULT_OK,
                new Intent().putExtra("location", android.net.Uri.fromFile(file).toString()).putExtra("filename", type));
    }

    /**
     * Native graphics mode makes the Bitmap that photo() compresses into real JPEG data.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void verificationRequestIsSentForReview() throws Exception {
        AppRun.member("081377770004", "112233", 0);
        AccountActivity page = page("081377770004", "112233", "Verifikasi Akun");
        // The cards appear only after the page has loaded, so the test waits before clicking the
        // first one.
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "card_view_0006") != null));
        photo(page, R.id.card_view_0006, "KTP");
        photo(page, R.id.card_view_0005, "Selfie");
        photo(page, R.id.card_view_0004, "Dokumen");
        // As the field checks in the next test show, email_field holds the e-KTP number and
        // description_field the mother's name.
        text(page, R.id.email_field, "3201234567890001");
        text(page, R.id.description_field, "Siti Aminah");
        page.findViewById(R.id.material_button_0470).performClick();
        // Once the request is sent, the page switches to a status view, so the test waits until
        // status_title exists.
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "status_title") != null));
        assertEquals("Proses Pengecekan", ((TextView) page.findViewById(R.id.status_title)).getText().toString());
        assertEquals("PROCESS", customer().get("account_verified_status").getAsString());
    }

    /** The sheet shown last closed with its button. */
    public static void close(String button) {
        // Clicks the first view in the latest dialog whose text equals the button label. If no
        // such view exists, found is null and the click fails.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        found.performClick();
    }

    /**
     * Same depth-first walk as holds(), but without the isShown check, and it returns the first
     * matching view instead of true.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The request's fields are checked in order before anything is sent: e-KTP number, mother's name, photos. */
    @Test
    public void verificationRequestChecksItsFields() throws Exception {
        AppRun.member("081377770005", "112233", 0);
        AccountActivity page = page("081377770005", "112233", "Verifikasi Akun");
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "material_button_0470") != null));
        // Each case fills in everything before the field being checked, so the three messages come
        // in the order the page checks its fields. The last case has both texts valid but no
        // photos.
        String[][] cases = {{"", "Siti Aminah", "Nomor e-KTP tidak boleh kosong!"}, {"3201234567890001", "", "Nama Ibu tidak boleh kosong!"},
                {"3201234567890001", "Siti Aminah", "Foto KTP tidak boleh kosong!"}};
        for (String[] c : cases) {
            text(page, R.id.email_field, c[0]);
            text(page, R.id.description_field, c[1]);
            page.findViewById(R.id.material_button_0470).performClick();
            assertTrue(c[2], AppRun.waitFor(() -> shows(c[2])));
            // Closing each error dialog and idling makes the next case's dialog the latest one.
            close("OK");
            AppRun.idle();
        }
        // The verification status is still missing on the server, so none of the three attempts
        // sent a request.
        assertEquals(null, customer().get("account_verified_status"));
    }

    @Test
    public void transactionPinTurnsOffAndOn() throws Exception {
        AccountActivity page = page(AppRun.PHONE, AppRun.PIN, "PIN Transaksi");
        android.widget.CompoundButton toggle = page.findViewById(R.id.switchActivePin);
        // The shared account starts with the transaction PIN on.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertTrue(AppRun.waitFor(() -> shows("PIN transaksi dinonaktifkan.")));
        assertEquals("DISABLED", customer().get("pin_trx").getAsString());
        // The first result dialog is closed before the second click, so shows() reads the new
        // dialog.
        close("OK");
        AppRun.idle();
        toggle.performClick();
        assertTrue(AppRun.waitFor(() -> shows("PIN transaksi diaktifkan.")));
        assertEquals("ENABLED", customer().get("pin_trx").getAsString());
    }

    /** Each digit of the code in its box, in order. */
    static void digits(Activity activity, String code, int... boxes) {
        // The code must have at least as many characters as there are boxes. Box i gets character
        // i.
        for (int i = 0; i < boxes.length; i++) {
            text(activity, boxes[i], code.substring(i, i + 1));
        }
    }

    /** "Lupa PIN" on the PIN page: the OTP goes by SMS, and the new PIN, typed twice with it, replaces the old one. */
    @Test
    public void forgottenPinIsResetWithAnOtp() throws Exception {
        AppRun.member("081377770016", "112233", 0);
        AccountActivity page = page("081377770016", "112233", "PIN Transaksi");
        page.findViewById(R.id.btn_lupa_pin).performClick();
        View[] sms = new View[1];
        // After "Lupa PIN" the delivery options load into rv_content. The test waits until the SMS
        // option exists and is visible.
        assertTrue(AppRun.waitFor(() -> (sms[0] = find(page.findViewById(R.id.rv_content), "SMS ke 081377770016")) != null && sms[0].isShown()));
        // The code boxes don't exist until a delivery method is chosen.
        assertEquals(null, AppRun.view(page, "editTextNumber6"));
        sms[0].performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "editTextNumber6") != null));
        // The OTP is the one the test server recorded for the key "verify:" plus the customer's
        // id, typed one digit per box.
        digits(page, stubs.PosServer.start().otpSentTo("verify:" + customer().get("id").getAsInt()), R.id.editTextNumber1, R.id.editTextNumber2, R.id.editTextNumber3, R.id.editTextNumber4, R.id.editTextNumber5, R.id.editTextNumber6);
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "edt_6") != null));
        int[] pin = {R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6};
        // The same six PIN boxes take the new PIN and then, after idling lets the page move on,
        // its confirmation.
        digits(page, "445566", pin);
        AppRun.idle();
        digits(page, "445566", pin);
        assertTrue(AppRun.waitFor(() -> shows("PIN berhasil diubah.")));
        // Signing in with the new PIN now returns data, so the reset took effect on the server.
        assertTrue(AppRun.post("api/auth/login/verify", "{\"phone_number\":\"081377770016\",\"pin\":\"445566\"}", null).get("data").isJsonObject());
    }

    /**
     * The PIN reset's other branches: WhatsApp answers with a call to action (the chat the reply
     * names, then the code entry), a confirmation unlike the first PIN is refused on the page, and
     * a wrong code is refused at the last step, the PIN unchanged.
     */
    @Test
    public void pinResetByWhatsAppRefusesAMismatchAndAWrongCode() throws Exception {
        AppRun.member("081377770017", "112233", 0);
        AccountActivity page = page("081377770017", "112233", "PIN Transaksi");
        page.findViewById(R.id.btn_lupa_pin).performClick();
        View[] wa = new View[1];
        assertTrue(AppRun.waitFor(() -> (wa[0] = find(page.findViewById(R.id.rv_content), "WhatsApp ke 081377770017")) != null && wa[0].isShown()));
        wa[0].performClick();
        // The WhatsApp choice shows an open-chat button, and no code boxes appear until the user
        // says the message was sent.
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "btn_weaku_open_wa") != null));
        assertEquals(null, AppRun.view(page, "editTextNumber6"));
        page.findViewById(R.id.btn_weaku_open_wa).performClick();
        // The chat intent's data names the number to message and the prefilled text, which
        // includes the account's phone number.
        assertEquals("https://wa.me/6281100001111?text=Kirim%20kode%20verifikasi%20LANMERIO%20081377770017",
                shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id.btn_weaku_already_sent).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "editTextNumber6") != null));
        String otp = stubs.PosServer.start().otpSentTo("verify:" + customer().get("id").getAsInt());
        // Changes only the first digit so the code is sure to be wrong: 123456 becomes 923456, and
        // 912345 becomes 012345.
        String wrong = (otp.charAt(0) == '9' ? "0" : "9") + otp.substring(1);
        digits(page, wrong, R.id.editTextNumber1, R.id.editTextNumber2, R.id.editTextNumber3, R.id.editTextNumber4, R.id.editTextNumber5, R.id.editTextNumber6);
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "edt_6") != null));
        int[] pin = {R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6};
        digits(page, "445566", pin);
        AppRun.idle();
        // A confirmation that differs from the first PIN is refused on the page, before the code
        // is ever checked.
        digits(page, "445577", pin);
        assertTrue(AppRun.waitFor(() -> shows("Konfirmasi Pin tidak cocok dengan Pin sebelumnya!")));
        close("OK");
        AppRun.idle();
        // Typed again, the PIN now matches, so the check that fails next is the wrong code.
        digits(page, "445566", pin);
        assertTrue(AppRun.waitFor(() -> shows("Kode OTP salah.")));
        // The original PIN still signs in, so the failed reset changed nothing on the server.
        assertTrue(AppRun.post("api/auth/login/verify", "{\"phone_number\":\"081377770017\",\"pin\":\"112233\"}", null).get("data").isJsonObject());
    }
}
