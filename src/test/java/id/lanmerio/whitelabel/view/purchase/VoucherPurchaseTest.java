package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** Injecting a range of vouchers: the two code fields build the codes between them, at most ten. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoucherPurchaseTest {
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
