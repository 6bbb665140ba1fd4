/*
 * Robolectric tests of the home transfer tile and the transfer screens it leads to. option signs
 * in, taps the tile and picks a named row from the options dialog. send fills the form, and check,
 * refused, confirm and ok follow the dialogs that come after it, all found through ShadowDialog's
 * latest dialog. Balances are read from the server before and after each transfer to prove that
 * money moved, or did not. Further tests cover the prompt for an unverified account, the tile with
 * both transfer addons switched off, and opening a detail from a push intent before searching the
 * history.
 */
package id.lanmerio.whitelabel.view.transfer;

import static id.lanmerio.whitelabel.AppRun.balance;
import static id.lanmerio.whitelabel.AppRun.rupiah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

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
import stubs.PosServer;

/** Transfers: the options of the home transfer tile, to a member and to a bank account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TransferTest {
    /**
     * A second seeded account with its PIN. It is the receiver of member transfers and the
     * unverified account in the bank test.
     */
    static final String MEMBER = "085711112222", MEMBER_PIN = "654321";

    /** Signed in as the account given, the home transfer tile tapped and the option named picked. */
    static Activity option(String phone, String pin, String name) throws Exception {
        // The session is set up before the app starts, so the home screen with its transfer tile
        // appears instead of sign-in.
        AppRun.signedIn(phone, pin);
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "cl_transfer") != null));
        AppRun.view(main, "cl_transfer").performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(2131362540);
        // The rows load asynchronously. Both transfer options must be listed before the loop below
        // looks through them.
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() == 2));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // AppRun.texts ends each text with a newline, so the whole row must read exactly the
            // name followed by "\n".
            if (AppRun.texts(rows.getChildAt(i)).equals(name + "\n")) {
                rows.getChildAt(i).performClick();
                return AppRun.follow(main);
            }
        }
        throw new AssertionError(name + " not offered");
    }

    static void assertShows(Dialog dialog, String text) throws Exception {
        // The expected text doubles as the assertion message, so a failure names what was missing.
        assertTrue(text, AppRun.waitFor(() -> shown(dialog).contains(text)));
    }

    static String shown(Dialog dialog) {
        return AppRun.texts(dialog.getWindow().getDecorView());
    }

    /** The form's number and amount sent to the check; the confirmation sheet it opens. */
    static Dialog check(Activity transfer, String number, String nominal) throws Exception {
        send(transfer, number, nominal);
        // The check is asynchronous. Only a showing dialog that contains "Transfer Sekarang"
        // counts as the confirmation sheet.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && shown(ShadowDialog.getLatestDialog()).contains("Transfer Sekarang")));
        return ShadowDialog.getLatestDialog();
    }

    /** The form's number and amount sent to the check, which refuses them with the message given. */
    static void refused(Activity transfer, String number, String nominal, String message) throws Exception {
        send(transfer, number, nominal);
        assertTrue(message, AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && shown(ShadowDialog.getLatestDialog()).contains(message)));
        // The refusal dialog is closed so that the next send does not find it as the latest
        // dialog.
        ok(ShadowDialog.getLatestDialog());
    }

    static void send(Activity transfer, String number, String nominal) {
        ((EditText) AppRun.view(transfer, "inputNomor")).setText(number);
        ((EditText) AppRun.view(transfer, "nominal_input")).setText(nominal);
        AppRun.view(transfer, "buttonBiller").performClick();
    }

    /** The PIN typed in the confirmation sheet and sent; the dialog that shows the result. */
    static Dialog confirm(Dialog sheet, String pin) throws Exception {
        ((EditText) sheet.findViewById(R.id.input_edit_text)).setText(pin);
        sheet.findViewById(R.id.positive_button).performClick();
        // Waits both for the sheet to close and for a different dialog to become the latest, which
        // is the result dialog.
        assertTrue(AppRun.waitFor(() -> !sheet.isShowing() && ShadowDialog.getLatestDialog() != sheet));
        return ShadowDialog.getLatestDialog();
    }

    /** The result's OK pressed. */
    static void ok(Dialog result) throws Exception {
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        result.getWindow().getDecorView().findViewsWithText(buttons, "OK", android.view.View.FIND_VIEWS_WITH_TEXT);
        // The first view matching "OK" is taken, and it must exist or get(0) throws.
        buttons.get(0).performClick();
        assertTrue(AppRun.waitFor(() -> !result.isShowing()));
        // Idling after the dialog closes lets the screen finish reacting before the next step
        // starts.
        AppRun.idle();
    }

    @Test
    public void aMemberTransferMovesBothBalances() throws Exception {
        // Both balances are read on the server before the transfer so the changes can be checked
        // exactly.
        long sender = balance(AppRun.PHONE, AppRun.PIN), receiver = balance(MEMBER, MEMBER_PIN);
        Activity transfer = option(AppRun.PHONE, AppRun.PIN, "Transfer Saldo ke Member");
        assertTrue(AppRun.waitFor(() -> AppRun.view(transfer, "balance") != null));
        assertEquals(rupiah(sender) + "\n", AppRun.texts(AppRun.view(transfer, "balance")));

        Dialog sheet = check(transfer, MEMBER, "25000");
        assertShows(sheet, "Warung Bu Rina\n");
        assertShows(sheet, "Rp 25.000\n");
        assertShows(confirm(sheet, AppRun.PIN), "Transfer ke Warung Bu Rina berhasil.");

        // With a sender balance of 100000, the label must become rupiah(75000) followed by a
        // newline once the transfer lands.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(AppRun.view(transfer, "balance")).equals(rupiah(sender - 25_000) + "\n")));
        assertEquals(sender - 25_000, balance(AppRun.PHONE, AppRun.PIN));
        // The receiver gains exactly the 25000 that the sender lost, with no fee on member
        // transfers.
        assertEquals(receiver + 25_000, balance(MEMBER, MEMBER_PIN));

        AppRun.view(transfer, "toolbar_back").performClick();
        // Back on the member form finishes the transfer activity.
        assertTrue(AppRun.waitFor(transfer::isFinishing));
    }

    /** An unknown phone, an empty amount, more than the balance and a wrong PIN are refused with their reasons. */
    @Test
    public void aMemberTransferIsRefusedWithItsReason() throws Exception {
        long sender = balance(AppRun.PHONE, AppRun.PIN);
        Activity transfer = option(AppRun.PHONE, AppRun.PIN, "Transfer Saldo ke Member");
        refused(transfer, "089999999999", "25000", "Nomor tujuan belum terdaftar.");
        // An empty amount is refused by the check with the server's message.
        refused(transfer, MEMBER, "", "nominal harus berupa angka.");
        // Exactly one rupiah more than the balance must already be refused.
        refused(transfer, MEMBER, String.valueOf(sender + 1), "Saldo tidak cukup. Saldo kamu " + rupiah(sender) + ".");
        // A wrong PIN is refused only at the confirmation step, after the check has passed.
        assertShows(confirm(check(transfer, MEMBER, "25000"), "111111"), "PIN yang kamu masukkan salah.");
        // None of the refused attempts may change the balance.
        assertEquals(sender, balance(AppRun.PHONE, AppRun.PIN));
    }

    @Test
    public void aBankTransferShowsTheHolderAndFeeAndIsSent() throws Exception {
        long sender = balance(AppRun.PHONE, AppRun.PIN);
        Activity transfer = option(AppRun.PHONE, AppRun.PIN, "Transfer Saldo ke Bank");
        assertTrue(AppRun.waitFor(() -> AppRun.view(transfer, "ctaTransferSelector") != null));
        AppRun.view(transfer, "ctaTransferSelector").performClick();
        assertTrue(AppRun.waitFor(() -> shown(ShadowDialog.getLatestDialog()).contains("Bank MANDIRI\n")));
        Dialog banks = ShadowDialog.getLatestDialog();
        ViewGroup rows = banks.findViewById(R.id.list_view);
        // The first bank in the list becomes the selector's text.
        rows.getChildAt(0).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(AppRun.view(transfer, "ctaTransferSelector")).startsWith("Bank BCA\n")));

        Dialog sheet = check(transfer, "1234567890", "100000");
        assertShows(sheet, "Nama\nBUDI SANTOSO\n");
        // The sheet shows the admin fee, which is added to the amount.
        assertShows(sheet, "Biaya Admin\nRp 2.500\n");
        assertShows(confirm(sheet, AppRun.PIN), "Transfer ke BUDI SANTOSO berhasil.");
        // 100000 plus the 2500 fee gives 102500 taken from the sender.
        assertEquals(sender - 102_500, balance(AppRun.PHONE, AppRun.PIN));

        // The form's toolbar button opens the bank transfers' history; the history's goes back.
        ok(ShadowDialog.getLatestDialog());
        AppRun.view(transfer, "toolbar_back").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(transfer, R.id.fragmentContainerView) instanceof TransferHistoryFragment
                && AppRun.view(transfer, "recyclerView") != null && AppRun.texts(AppRun.view(transfer, "recyclerView")).contains("1234567890\n")));
        AppRun.view(transfer, "toolbar_back").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(transfer, R.id.fragmentContainerView) instanceof TransferBankFragment));
    }

    /** An account whose data isn't verified (APPROVED) gets the verification prompt instead of the bank form. */
    @Test
    public void theBankTransferWaitsForAVerifiedAccount() throws Exception {
        AppRun.signedIn(MEMBER, MEMBER_PIN);
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "cl_transfer") != null));
        AppRun.view(main, "cl_transfer").performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ViewGroup rows = options.findViewById(2131362540);
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() == 2));
        // Row 0 is the bank option here. For this account it must open a prompt instead of a new
        // screen.
        rows.getChildAt(0).performClick();
        AppRun.idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != options && prompt.isShowing());
        assertTrue(shown(prompt).startsWith("Akun Belum Terverifikasi\n"));
        // No activity may start within 2000 ms, proving that the bank form stayed closed.
        assertEquals(null, AppRun.nextStarted(2000));
    }

    /** With both transfer addons off the tile lists no option and opens the transfer screen at its start. */
    @Test
    public void withNoTransferAddonTheTileOpensTheTransferScreen() throws Exception {
        // addonsOff is static, so the finally block clears it again and later tests see every
        // addon switched on.
        PosServer.addonsOff.add("TRF_SALDO_BANK");
        PosServer.addonsOff.add("TRF_SALDO_MEMBER");
        try {
            AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
            Activity main = AppRun.start();
            assertTrue(AppRun.waitFor(() -> AppRun.view(main, "cl_transfer") != null));
            AppRun.view(main, "cl_transfer").performClick();
            assertTrue(AppRun.follow(main) instanceof TransferActivity);
        } finally {
            PosServer.addonsOff.clear();
        }
    }

    /** The transfer push opens the bank transfer's detail over the history, which finds by keyword. */
    @Test
    public void theHistoryOpensADetailAndSearches() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        // The stored session token authorises the direct API calls below.
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        AppRun.post("api/sendmoney/send", "{\"no_rekening\":\"1234567890\",\"product_id\":\"SM-BCA\",\"nominal\":\"100000\",\"pin\":\"123456\"}", token);
        // Only the second transfer's id is kept. The push opens that one, while the first transfer
        // is later found by search.
        int id = AppRun.post("api/sendmoney/send", "{\"no_rekening\":\"0987654321\",\"product_id\":\"SM-BNI\",\"nominal\":\"50000\",\"pin\":\"123456\"}", token)
                .getAsJsonObject("data").get("id").getAsInt();
        Activity onboard = AppRun.start();
        // The push intent copies the started activity's intent and adds the extras nav, tab and id
        // that lead to the transfer detail.
        Intent push = new Intent(onboard.getIntent()).putExtra("nav", 0).putExtra("tab", 3).putExtra("id", id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(main, R.id.nav_host_fragment_034a) instanceof TransferDetailFragment
                && AppRun.texts(main.getWindow().getDecorView()).contains("Nama\nSITI AMINAH\n")));
        // 50000 plus the 2500 fee gives a total of 52500.
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("Total Bayar\nRp 52.500\n"));

        // Going back from the detail lands on the history, which lists both transfers.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "searchField") != null
                && AppRun.texts(AppRun.view(main, "recyclerView")).contains("1234567890\n")));
        ((EditText) AppRun.view(main, "searchField")).setText("BUDI");
        ViewGroup list = (ViewGroup) AppRun.view(main, "recyclerView");
        assertTrue(AppRun.waitFor(() -> !AppRun.texts(list).contains("0987654321\n") && AppRun.texts(list).contains("1234567890\n")));
        // The only row left is the matching transfer, and tapping it opens its detail.
        list.getChildAt(0).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(main, R.id.nav_host_fragment_034a) instanceof TransferDetailFragment
                && AppRun.texts(main.getWindow().getDecorView()).contains("Nama\nBUDI SANTOSO\n")));
    }
}
