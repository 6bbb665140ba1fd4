/*
 * Checks that both the information tab's news list and the home's banner pager open an item's
 * detail. sheetShown detects that detail as a fragment tagged sheet_info in the activity's support
 * fragment manager. The tab test waits for three news rows and checks the first title. The banner
 * test waits for three banner pages before tapping the first.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The information tab's news list, and the home's banners, each open their item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InformationTest {
    /**
     * Only the presence of the tagged fragment is checked, not whether it is visible on screen.
     */
    static boolean sheetShown(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("sheet_info") != null;
    }

    @Test
    public void theInformationTabListsTheNewsAndAnItemOpens() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        main.findViewById(R.id.action_or_destination_026d).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "rv_information") != null
                && ((RecyclerView) AppRun.view(main, "rv_information")).getChildCount() == 3));
        RecyclerView news = (RecyclerView) AppRun.view(main, "rv_information");
        // The title view is found by a literal id within the first news row.
        assertEquals("Promo cashback pulsa", ((TextView) news.getChildAt(0).findViewById(2131362448)).getText().toString());
        news.getChildAt(1).performClick();
        assertTrue(AppRun.waitFor(() -> sheetShown(main)));
    }

    @Test
    public void aHomeBannerOpensItsInformation() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        ViewPager2 banners = main.findViewById(R.id.vpNews);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. The tap needs a
        // bound page there, not just the adapter count.
        assertTrue(AppRun.waitFor(() -> banners.getAdapter().getItemCount() == 3
                && ((RecyclerView) banners.getChildAt(0)).getChildCount() > 0));
        ((RecyclerView) banners.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(AppRun.waitFor(() -> sheetShown(main)));
    }
}
