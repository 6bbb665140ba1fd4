package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;

/**
 * Postpaid bill from the start: the product (the category's only one, so chosen, or picked in the
 * selector's sheet), the customer number, the bill check, its sheet with the total, and the payment
 * with the PIN typed in the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PostpaidPurchaseTest {
    /** The shown bill sheet after "Cek Tagihan" for the number. */
    static Dialog checkBill(PurchaseActivity purchase, String number) throws InterruptedException {
        ((TextView) purchase.findViewById(R.id.phoneTextField)).setText(number);
        assertTrue(purchase.findViewById(R.id.btnCheckPostpaid).isEnabled());
        purchase.findViewById(R.id.btnCheckPostpaid).performClick();
        Dialog bill = ((PurchasePascabayarFragment) AppRun.shownIn(purchase, R.id.nav_host_fragment)).bottomSheet.dialog;
        assertTrue(AppRun.waitFor(bill::isShowing));
        return bill;
    }

    /** Types the PIN in the bill sheet, taps "Bayar"; the message of the alert that follows. */
    static String pay(Dialog bill, String pin) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        ((TextView) bill.findViewById(R.id.et_note)).setText(pin);
        bill.findViewById(R.id.pay_button).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }

    /** The bill sheet lists the bill's rows above its total; the paid bill is listed as paid in the history. */
    @Test
    public void paysAnElectricityBill() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.fromTile(AppRun.PHONE, AppRun.PIN, 1, "PLN Pascabayar");
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "cpPostpaidSelector") != null));
        long before = AppRun.balance(AppRun.PHONE, AppRun.PIN);

        Dialog bill = checkBill(purchase, "538800112233");
        RecyclerView rows = bill.findViewById(R.id.buy_detail_recycler_view_03fb);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(rows).startsWith("No. Pelanggan\n538800112233\nNama\nPELANGGAN 2233\nPeriode\n")));
        assertTrue(AppRun.texts(rows).contains("Jumlah Tagihan\nRp 144.000\nBiaya Admin\nRp 2.500\nTotal Tagihan\nRp 146.500\n"));
        assertEquals("Rp 146.000", String.valueOf(((TextView) bill.findViewById(R.id.total_text)).getText())); // less the Premium cashback
        assertEquals("Pembayaran berhasil.", pay(bill, AppRun.PIN));

        assertFalse(bill.isShowing());
        assertEquals(before - 146000, AppRun.balance(AppRun.PHONE, AppRun.PIN));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppRun.idle();
        assertTrue(purchase.isFinishing()); // back to where the purchase was opened from

        Activity main = AppRun.start();
        main.findViewById(R.id.action_or_destination_022f).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "tlHistory") != null));
        ((TabLayout) main.findViewById(R.id.tlHistory)).getTabAt(1).select();
        View pages = main.findViewById(R.id.vpHistory);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(pages).matches("(?s).*PLN Pascabayar\n538800112233\n[^\n]*\nRp 146.500\nBerhasil\n.*")));
    }

    /**
     * With several products none is chosen: "Cek Tagihan" waits for one picked in the selector's
     * sheet. A wrong PIN is refused with the server's message and the sheet stays for another try.
     */
    @Test
    public void picksTheProductAndRefusesAWrongPin() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePascabayarFragment, "PDAM", "PASCA12", 12, null);
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "cpPostpaidSelector") != null));
        ((TextView) purchase.findViewById(R.id.phoneTextField)).setText("600123456");
        assertFalse(purchase.findViewById(R.id.btnCheckPostpaid).isEnabled());

        CpPascabayarSelector selector = purchase.findViewById(R.id.cpPostpaidSelector);
        selector.performClick();
        assertTrue(AppRun.waitFor(selector.popup::isShowing));
        Dialog sheet = selector.popup.dialog;
        RecyclerView products = sheet.findViewById(R.id.buy_detail_recycler_view_02ec);
        assertTrue(AppRun.waitFor(() -> products != null && products.getChildCount() == 2));
        android.view.View row = products.getChildAt(1);
        String name = String.valueOf(((TextView) row.findViewById(R.id.name_text_055c)).getText());
        row.performClick();
        assertTrue(AppRun.waitFor(() -> !selector.popup.isShowing()));
        assertEquals(name, String.valueOf(((TextView) selector.findViewById(R.id.tv_name)).getText()));

        long before = AppRun.balance(AppRun.PHONE, AppRun.PIN);
        Dialog bill = checkBill(purchase, "600123456");
        assertEquals("PIN yang kamu masukkan salah.", pay(bill, "000000"));
        assertTrue(bill.isShowing());
        assertEquals(before, AppRun.balance(AppRun.PHONE, AppRun.PIN));
    }

    /** A customer number the server refuses: its message, not the reply's body. */
    @Test
    public void anUnknownCustomerNumberShowsTheServersMessage() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.fromTile(AppRun.PHONE, AppRun.PIN, 1, "BPJS Kesehatan");
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "cpPostpaidSelector") != null));
        Dialog before = ShadowDialog.getLatestDialog();
        ((TextView) purchase.findViewById(R.id.phoneTextField)).setText("1234567");
        assertTrue(AppRun.waitFor(() -> purchase.findViewById(R.id.btnCheckPostpaid).isEnabled()));
        purchase.findViewById(R.id.btnCheckPostpaid).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        assertEquals("Nomor pelanggan tidak valid.", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    }
}
