package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/**
 * Postpaid bill from the start: the category's product (the only one, so chosen), the customer
 * number, the bill check and its sheet with the total. Paying is not joined yet (see the report:
 * the sheet's pay button only closes it, payPascabayar has no caller).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PostpaidPurchaseTest {
    @Test
    public void checksAnElectricityBill() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePascabayarFragment, "PLN Pascabayar", "PASCA10", 10, null);
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "cpPostpaidSelector") != null));
        ((TextView) purchase.findViewById(R.id.phoneTextField)).setText("512345678901");
        purchase.findViewById(R.id.btnCheckPostpaid).performClick();

        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Dialog bill = ((PurchasePascabayarFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).bottomSheet.dialog;
        assertTrue(AppRun.waitFor(bill::isShowing));
        assertEquals("Rp 192.750", String.valueOf(((TextView) bill.findViewById(R.id.total_text)).getText()));
    }
}
