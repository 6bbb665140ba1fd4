/*
 * Drives the prepaid purchase screen under Robolectric through helpers shared with
 * PrepaidPurchaseTest and VoucherPurchaseTest. Each test opens the screen, types a destination,
 * waits for the product list and buys its first product. It then reads the alert or dialog that
 * the refusal produces, or the screen the flow moves to. Server state is arranged through AppRun
 * and PosServer before the screen opens, and the one test that changes the account's markup puts
 * it back in a finally block.
 */
package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import stubs.PosServer;

/** The prepaid screen's rules: the operator follows the number's prefix; refused orders; the meter check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PrepaidRulesTest {
    @Test
    public void theOperatorFollowsTheNumbersPrefix() throws Exception {
        // The products load asynchronously once a number is typed, so each check polls with
        // AppRun.waitFor. The first row's name shows which operator's list is up: XL for the 0817
        // prefix.
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Pulsa", "PULSA", 1, null);
        TextView number = purchase.findViewById(R.id.destination_number);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        number.setText("081798765432");
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0 && PrepaidPurchaseTest.text(purchase, R.id.product_name_view).equals("XL 5.000")));
        // Changing the prefix to 0895 swaps the list to Tri's without reopening the screen.
        number.setText("089598765432");
        assertTrue(AppRun.waitFor(() -> PrepaidPurchaseTest.text(purchase, R.id.product_name_view).equals("Tri 5.000")));

        // A number no operator has keeps the last operator's products, and buying is refused.
        number.setText("080012345678");
        // The correct PIN is used, so the refusal can only come from the prefix check; the alert
        // names Tri, the operator whose list is still shown.
        PrepaidPurchaseTest.buyFirst(purchase, AppRun.PIN);
        assertEquals("Nomor pengisian (080012345678) tidak sesuai dengan prefix operator Tri.", PrepaidPurchaseTest.alert());
    }

    @Test
    public void aWrongPinAndAChangedPriceAreRefused() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Pulsa", "PULSA", 1, null);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("081298765432");
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0));
        // A PIN that differs from AppRun.PIN; the server's refusal text comes back as an alert.
        PrepaidPurchaseTest.buyFirst(purchase, "111111");
        assertEquals("PIN yang kamu masukkan salah.", PrepaidPurchaseTest.alert());

        // The account's markup changes after the list loaded: UPDATE_PRICE reloads the products.
        JsonObject me = AppRun.post("api/customer", null, purchase.getSession().token).getAsJsonObject("data");
        // Template for the markup request: the postpaid markup is copied from the account as read,
        // so only the prepaid slot filled by %s changes.
        String markup = "{\"markup_prabayar\":\"%s\",\"markup_pascabayar\":\"" + me.get("markup_pascabayar").getAsString() + "\"}";
        // Raising the prepaid markup to 500 after the list has loaded leaves the shown price
        // stale, so the next order is refused.
        AppRun.post("api/markup", String.format(markup, "500"), purchase.getSession().token);
        // The finally block restores the prepaid markup read before the change, even when an
        // assertion fails, so the account keeps its original price.
        try {
            PrepaidPurchaseTest.buyFirst(purchase, AppRun.PIN);
            assertEquals("Terjadi pembaruan harga. Silakan transaksi ulang", PrepaidPurchaseTest.alert());
            // After the refusal the screen reloads the list, and the first row's price reflects
            // the new markup.
            assertTrue(AppRun.waitFor(() -> PrepaidPurchaseTest.text(purchase, R.id.icon_view).equals("Rp 7,100")));
        } finally {
            AppRun.post("api/markup", String.format(markup, me.get("markup_prabayar").getAsString()), purchase.getSession().token);
        }
    }

    @Test
    public void electricityChecksTheMeterNumberFirst() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Token Listrik", "PLN", 3, null);
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("14123456789");
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "meter_button") != null));
        purchase.findViewById(R.id.meter_button).performClick();

        // The fragment on screen is the navigation host's primary navigation fragment. Its
        // purchaseSheet field holds the dialog that the meter check opens.
        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Dialog sheet = ((PurchasePrabayarFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).purchaseSheet.dialog;
        assertTrue(AppRun.waitFor(sheet::isShowing));
        RecyclerView rows = sheet.findViewById(R.id.buy_detail_recycler_view_03fb);
        // Row 0 is not checked. Row 1 must carry the customer, ending in the meter number's last
        // four digits 6789, and row 2 the tariff and power.
        assertEquals("PELANGGAN 6789", String.valueOf(((TextView) rows.getChildAt(1).findViewById(R.id.value_text)).getText()));
        assertEquals("R1/1300 VA", String.valueOf(((TextView) rows.getChildAt(2).findViewById(R.id.value_text)).getText()));
    }

    /** An account the server counts as unverified: its order is refused (ERR_NOT_VERIFIED) and the dialog leads to verification. */
    @Test
    public void anUnverifiedAccountIsSentToVerification() throws Exception {
        // A fresh member with a balance of 20000, so the last assertion can show that the refused
        // order took nothing.
        AppRun.member("081377770100", "112233", 20000);
        // The account is marked unverified on the server before the screen opens, so it is the
        // order that meets the refusal.
        PosServer.start().unverify("081377770100");
        PurchaseActivity purchase = PrepaidPurchaseTest.open("081377770100", "112233", R.id.purchasePrabayarFragment, "Pulsa", "PULSA", 1, null);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("081298765432");
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0));
        PrepaidPurchaseTest.buyFirst(purchase, "112233");

        // This refusal is shown in the fragment's pickerDialog, not in the alert the other
        // refusals use.
        androidx.appcompat.app.AlertDialog verify = ((PurchasePrabayarFragment) AppRun.shownIn(purchase, R.id.nav_host_fragment)).pickerDialog;
        assertTrue(AppRun.waitFor(verify::isShowing));
        assertEquals("Verifikasi akun atau upgrade ke Premium untuk memakai fitur ini.", String.valueOf(((TextView) verify.findViewById(android.R.id.message)).getText()));
        verify.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button must start AccountActivity within 5000 ms.
        Intent next = AppRun.nextStarted(5000);
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.page_006e, next.getIntExtra("page", 0)); // the verification request
        assertEquals(20000, AppRun.balance("081377770100", "112233"));
    }

    /**
     * An empty number is refused before the order; a number's order beyond the balance gets the
     * server's refusal, a voucher's is refused by the screen.
     */
    @Test
    public void anEmptyNumberAndTooLittleBalanceAreRefused() throws Exception {
        // A zero balance puts every order beyond the balance.
        AppRun.member("081377770101", "112233", 0);
        PurchaseActivity purchase = PrepaidPurchaseTest.open("081377770101", "112233", R.id.purchasePrabayarFragment, "Pulsa", "PULSA", 1, null);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        TextView number = purchase.findViewById(R.id.destination_number);
        number.setText("081298765432");
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0));
        // Clearing the number after the list loaded keeps the products, so buyFirst still has a
        // row to tap and the screen's empty-number check answers.
        number.setText("");
        PrepaidPurchaseTest.buyFirst(purchase, "112233");
        assertEquals("Nomor pengisian tidak boleh kosong!\nHarap memasukkan dulu Nomor tujuan!", PrepaidPurchaseTest.alert());
        // The alert is dismissed so the next alert read is a new one.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        number.setText("081298765432");
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0));
        PrepaidPurchaseTest.buyFirst(purchase, "112233");
        // This refusal, naming a balance of Rp 0, is the server's reply to the sent order.
        assertEquals("Saldo tidak cukup. Saldo kamu Rp 0.", PrepaidPurchaseTest.alert());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // A voucher's order is checked against the account's balance before it is sent.
        PurchaseActivity voucher = VoucherPurchaseTest.fromHome("081377770101", "112233", "Inject Voucher Satuan");
        VoucherPurchaseTest.pickFirstOperator(voucher);
        RecyclerView voucherProducts = voucher.findViewById(R.id.recycler_view_03fd);
        assertTrue(AppRun.waitFor(() -> voucherProducts.getChildCount() > 0));
        ((TextView) voucher.findViewById(R.id.destination_number)).setText("0812000111222");
        PrepaidPurchaseTest.buyFirst(voucher, "112233");
        // The voucher screen's own check words its refusal differently from the server's message
        // above.
        assertEquals("Saldo Anda tidak cukup. Saldo Rp 0", PrepaidPurchaseTest.alert());
        // Neither refusal changed the balance.
        assertEquals(0, AppRun.balance("081377770101", "112233"));
    }
}
