package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/**
 * Injecting vouchers: a single code is ordered like a number, after the operator is picked in the
 * selector; a range's two code fields build the codes between them, at most ten.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoucherPurchaseTest {
    /** The selector's sheet of operators, its first one tapped. */
    static void pickFirstOperator(PurchaseActivity purchase) throws InterruptedException {
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "selector") != null));
        purchase.findViewById(R.id.selector).performClick();
        assertTrue(AppRun.waitFor(() -> purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit") != null
                && ((DialogFragment) purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit")).getDialog() != null));
        RecyclerView operators = ((DialogFragment) purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit"))
                .getDialog().findViewById(R.id.buy_detail_recycler_view_02ec);
        assertTrue(AppRun.waitFor(() -> operators.getChildCount() > 0));
        operators.getChildAt(0).performClick();
    }

    @Test
    public void injectsASingleVoucherCode() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Voucher Pulsa", "PULSA", 1, "Inject Voucher Satuan");
        pickFirstOperator(purchase);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0 && PrepaidPurchaseTest.text(purchase, R.id.product_name_view).equals("Telkomsel 5.000")));
        assertTrue(AppRun.view(purchase, "target_number_second") == null); // one code field
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("0812000111222");
        assertEquals("1/10", PrepaidPurchaseTest.text(purchase, R.id.total_voucher_value));

        long before = AppRun.balance(AppRun.PHONE, AppRun.PIN);
        PrepaidPurchaseTest.buyFirst(purchase, AppRun.PIN);
        Intent detail = AppRun.nextStarted(15000);
        assertNotNull(detail);
        Activity status = Robolectric.buildActivity(PurchaseActivity.class, detail).setup().get();
        assertTrue(AppRun.waitFor(() -> status.findViewById(R.id.msg_status) != null && PrepaidPurchaseTest.text(status, R.id.msg_status).contains("0812000111222")));
        assertEquals(before - 6600 + 33, AppRun.balance(AppRun.PHONE, AppRun.PIN));
    }

    @Test
    public void aRangeHoldsAtMostTenCodes() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Voucher Data", "DATA", 2, "Inject Voucher Berurutan");
        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(AppRun.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PurchasePrabayarFragment));
        PurchasePrabayarFragment screen = (PurchasePrabayarFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(AppRun.view(purchase, "target_number_second") != null);

        ((TextView) purchase.findViewById(R.id.destination_number)).setText("1001");
        ((TextView) purchase.findViewById(R.id.destination_number_second)).setText("1010");
        assertEquals("10/10", PrepaidPurchaseTest.text(purchase, R.id.total_voucher_value));
        assertEquals(10, screen.voucherList.size());

        // Eleven codes are refused: the list is emptied.
        ((TextView) purchase.findViewById(R.id.destination_number_second)).setText("1011");
        assertEquals(0, screen.voucherList.size());
        assertEquals("1/10", PrepaidPurchaseTest.text(purchase, R.id.total_voucher_value));
    }
}
