package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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

/** The prepaid screen's rules: the operator follows the number's prefix; refused orders; the meter check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PrepaidRulesTest {
    @Test
    public void theOperatorFollowsTheNumbersPrefix() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Pulsa", "PULSA", 1, null);
        TextView number = purchase.findViewById(R.id.destination_number);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        number.setText("081798765432");
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0 && PrepaidPurchaseTest.text(purchase, R.id.product_name_view).equals("XL 5.000")));
        number.setText("089598765432");
        assertTrue(AppRun.waitFor(() -> PrepaidPurchaseTest.text(purchase, R.id.product_name_view).equals("Tri 5.000")));

        // A number no operator has keeps the last operator's products, and buying is refused.
        number.setText("080012345678");
        PrepaidPurchaseTest.buyFirst(purchase, AppRun.PIN);
        assertEquals("Nomor pengisian (080012345678) tidak sesuai dengan prefix operator Tri.", PrepaidPurchaseTest.alert());
    }

    @Test
    public void aWrongPinAndAChangedPriceAreRefused() throws Exception {
        PurchaseActivity purchase = PrepaidPurchaseTest.open(R.id.purchasePrabayarFragment, "Pulsa", "PULSA", 1, null);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("081298765432");
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0));
        PrepaidPurchaseTest.buyFirst(purchase, "111111");
        assertEquals("PIN yang kamu masukkan salah.", PrepaidPurchaseTest.alert());

        // The account's markup changes after the list loaded: UPDATE_PRICE reloads the products.
        JsonObject me = AppRun.post("api/customer", null, purchase.getSession().token).getAsJsonObject("data");
        String markup = "{\"markup_prabayar\":\"%s\",\"markup_pascabayar\":\"" + me.get("markup_pascabayar").getAsString() + "\"}";
        AppRun.post("api/markup", String.format(markup, "500"), purchase.getSession().token);
        try {
            PrepaidPurchaseTest.buyFirst(purchase, AppRun.PIN);
            assertEquals("Terjadi pembaruan harga. Silakan transaksi ulang", PrepaidPurchaseTest.alert());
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

        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Dialog sheet = ((PurchasePrabayarFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).purchaseSheet.dialog;
        assertTrue(AppRun.waitFor(sheet::isShowing));
        RecyclerView rows = sheet.findViewById(R.id.buy_detail_recycler_view_03fb);
        assertEquals("PELANGGAN 6789", String.valueOf(((TextView) rows.getChildAt(1).findViewById(R.id.value_text)).getText()));
        assertEquals("R1/1300 VA", String.valueOf(((TextView) rows.getChildAt(2).findViewById(R.id.value_text)).getText()));
    }
}
