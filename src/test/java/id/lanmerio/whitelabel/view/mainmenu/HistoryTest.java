package id.lanmerio.whitelabel.view.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The history tab: the account's prepaid purchases, a page at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HistoryTest {
    @Test
    public void theHistoryTabListsThePurchasesAndPagesOn() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        for (int i = 0; i < 12; i++) {
            AppRun.post("api/prabayar/order", "{\"product_id\":\"1-5000\",\"no_pelanggan\":\"0812111100" + (10 + i) + "\",\"pin\":\"123456\"}", token);
        }
        Activity main = AppRun.start();
        main.findViewById(R.id.action_or_destination_022f).performClick();
        assertTrue(AppRun.waitFor(() -> list(main) != null && list(main).getAdapter().getItemCount() == 10));
        RecyclerView list = list(main);
        list.scrollToPosition(9);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() > 10));
    }

    static RecyclerView list(Activity main) {
        android.view.View view = AppRun.view(main, "recyclerView");
        return (RecyclerView) view;
    }
}
