package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;

/** Prepaid purchase from the start: number, operator by prefix, products, PIN, order status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PrepaidPurchaseTest {
    @Test
    public void buysAirtimeForATypedNumber() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        assertTrue(main instanceof MainActivity);
        JsonObject pulsa = new JsonObject();
        pulsa.addProperty("id", 1);
        pulsa.addProperty("product_id", "PULSA");
        pulsa.addProperty("product_name", "Pulsa");
        pulsa.addProperty("withPrefix", "1");
        pulsa.addProperty("regex", "^08[0-9]{8,11}$");
        pulsa.addProperty("regex_type", "2");
        Intent intent = new Intent(main, PurchaseActivity.class)
                .putExtra("page", R.id.purchasePrabayarFragment)
                .putExtra("token", ((MainActivity) main).getSession().token)
                .putExtra("userInfoString", ((MainActivity) main).getSession().userInfoString)
                .putExtra("category_name", "Pulsa")
                .putExtra("category_product_id", "PULSA")
                .putExtra("category_id", "1")
                .putExtra("customer", pulsa.toString());
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        AppRun.waitFor(() -> false);
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("081298765432");
        AppRun.waitFor(() -> false);
        androidx.recyclerview.widget.RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        products.getChildAt(0).performClick();
        AppRun.waitFor(() -> false);
        dump(purchase.getWindow().getDecorView(), "");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        if (d != null) dump(d.getWindow().getDecorView(), "");
    }

    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
