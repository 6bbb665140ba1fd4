package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/**
 * Prepaid-postpaid from a BILL category (the home's tile): the customer number, the product picked in the selector's
 * sheet (Lanjut waits for it), the nominal, "Lanjut" checks the bill and shows it, the PIN orders it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PrepaidPostpaidPurchaseTest {
    /** The number typed, the category's first product picked in the selector's sheet; the screen. */
    static PurchasePrabayarPostpaidFragment pick(PurchaseActivity purchase, String number) throws InterruptedException {
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "cpPrabayarSelector") != null));
        ((TextView) purchase.findViewById(R.id.phoneTextField)).setText(number);
        ((TextView) purchase.findViewById(R.id.nominal_input)).setText("50000");
        assertFalse(purchase.findViewById(R.id.btnCheckPostpaid).isEnabled()); // no product yet

        VoucherPurchaseTest.pickFirstOperator(purchase, R.id.cpPrabayarSelector);
        PurchasePrabayarPostpaidFragment screen = (PurchasePrabayarPostpaidFragment) AppRun.shownIn(purchase, R.id.nav_host_fragment);
        assertTrue(AppRun.waitFor(() -> screen.getViewModel().selectedProduct.getValue() != null));
        ((TextView) purchase.findViewById(R.id.nominal_input)).setText("75000");
        assertTrue(purchase.findViewById(R.id.btnCheckPostpaid).isEnabled());
        return screen;
    }

    @Test
    public void checksAndOrdersABill() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.fromTile(AppRun.PHONE, AppRun.PIN, 0, "Tagihan Internet"); // the prepaid group's BILL tile
        PurchasePrabayarPostpaidFragment screen = pick(purchase, "0215551234");

        purchase.findViewById(R.id.btnCheckPostpaid).performClick();
        Dialog bill = screen.bottomSheet.dialog;
        assertTrue(AppRun.waitFor(bill::isShowing));
        long price = Long.parseLong(String.valueOf(((TextView) bill.findViewById(R.id.price_edit_text)).getText()));
        long before = AppRun.balance(AppRun.PHONE, AppRun.PIN);
        ((TextView) bill.findViewById(R.id.et_note)).setText(AppRun.PIN);
        bill.findViewById(R.id.positive_button).performClick();
        assertEquals("Pembayaran berhasil.", PrepaidPurchaseTest.alert());
        assertEquals(before - price + 500, AppRun.balance(AppRun.PHONE, AppRun.PIN)); // less the Premium cashback of a bill
    }

    /** A customer number the server refuses: the loading sheet gives its message, no bill sheet. */
    @Test
    public void aRefusedNumberShowsTheServersMessage() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Tagihan Internet", "BILL", 4, null);
        PurchasePrabayarPostpaidFragment screen = pick(purchase, "0215");
        purchase.findViewById(R.id.btnCheckPostpaid).performClick();
        assertTrue(AppRun.waitFor(() -> screen.prefs.messageView != null && screen.prefs.messageView.isShown()
                && "Nomor pelanggan tidak valid.".equals(String.valueOf(screen.prefs.messageView.getText()))));
        assertFalse(screen.bottomSheet.dialog.isShowing());
    }
}
