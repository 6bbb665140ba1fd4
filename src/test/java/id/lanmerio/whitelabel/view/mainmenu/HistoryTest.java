/*
 * Seeds purchases on PosServer through AppRun.post with the signed-in token, then opens the
 * history tab and reads its lists. list searches the vpHistory pager for the shown RecyclerView
 * with id recyclerView, so it follows whichever tab is current. firstRow reduces that list to the
 * text of its first row. buy places a prepaid order outside the UI, so a refresh can be proved by
 * that order appearing. pull drives the pull-to-refresh gesture on a given view.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

/** The history tab: the account's purchases, a page at a time; a tapped one's detail; reloading. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HistoryTest {
    @Test
    public void theHistoryTabListsThePurchasesAndPagesOn() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // Twelve orders are placed, more than the first page of ten, so there is a second page to
        // fetch. The numbers run from 081211110010 (i 0) to 081211110021 (i 11).
        for (int i = 0; i < 12; i++) {
            AppRun.post("api/prabayar/order", "{\"product_id\":\"1-5000\",\"no_pelanggan\":\"0812111100" + (10 + i) + "\",\"pin\":\"123456\"}", token);
        }
        Activity main = AppRun.start();
        main.findViewById(R.id.action_or_destination_022f).performClick();
        // A page holds ten rows, so the first load stops at ten of the twelve orders.
        assertTrue(AppRun.waitFor(() -> list(main) != null && list(main).getAdapter().getItemCount() == 10));
        RecyclerView list = list(main);
        // Scrolling to the last loaded row should request the next page. Any count above ten
        // proves that page arrived.
        list.scrollToPosition(9);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() > 10));
    }

    /** A tapped prepaid or postpaid purchase opens its detail, with the print and share buttons. */
    @Test
    public void aTappedPurchaseOpensItsDetail() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        buy(token, "081211112345");
        // A postpaid bill is checked first to get its invoice, which is then paid with the PIN.
        // This way both the prepaid and the postpaid tab have a row.
        String invoice = AppRun.post("api/pascabayar/checkbill", "{\"product_id\":\"101\",\"no_pelanggan\":\"512345670001\"}", token)
                .getAsJsonObject("data").get("invoice").getAsString();
        AppRun.post("api/pascabayar/paybill", "{\"invoice\":\"" + invoice + "\",\"pin\":\"" + AppRun.PIN + "\"}", token);
        Activity main = AppRun.start();
        main.findViewById(R.id.action_or_destination_022f).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main, "tlHistory") != null));
        String[] numbers = {"081211112345", "512345670001"};
        // Tab 0 is expected to hold the prepaid purchase and tab 1 the postpaid one, matched with
        // numbers by the same index.
        for (int tab = 0; tab < 2; tab++) {
            ((TabLayout) AppRun.view(main, "tlHistory")).getTabAt(tab).select();
            String number = numbers[tab];
            assertTrue(AppRun.waitFor(() -> firstRow(main).contains(number)));
            // Recorded starts are cleared so that nextStarted returns the intent from this tap.
            shadowOf(AppRun.app()).clearNextStartedActivities();
            list(main).getChildAt(0).performClick();
            Intent open = AppRun.nextStarted(3000);
            assertEquals(PurchaseActivity.class.getName(), open.getComponent().getClassName());
            // Robolectric only records the started intent, so the detail activity is built here
            // from it by hand.
            Activity detail = Robolectric.buildActivity(PurchaseActivity.class, open).setup().get();
            assertTrue(AppRun.waitFor(() -> AppRun.view(detail, "btn_print") != null && AppRun.view(detail, "toolbar_btn") != null));
            assertTrue(AppRun.texts(detail.findViewById(R.id.nav_host_fragment)).contains(number));
        }
    }

    /** The toolbar's reload and the pull-to-refresh each show a purchase made since the list was shown. */
    @Test
    public void reloadAndPullToRefreshShowAPurchaseMadeSince() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // Each later buy happens after the list is already shown. The newest order is expected as
        // the first row, so each refresh is proved by its own number appearing there.
        buy(token, "081211113000");
        Activity main = AppRun.start();
        main.findViewById(R.id.action_or_destination_022f).performClick();
        assertTrue(AppRun.waitFor(() -> firstRow(main).contains("081211113000")));

        buy(token, "081211113001");
        // The reload control is reached as tv_bank_name inside the hrcError view.
        AppRun.view(main, "hrcError").findViewById(R.id.tv_bank_name).performClick();
        assertTrue(AppRun.waitFor(() -> firstRow(main).contains("081211113001")));

        buy(token, "081211113002");
        pull((ViewGroup) AppRun.view(main, "translucent"));
        assertTrue(AppRun.waitFor(() -> firstRow(main).contains("081211113002")));
    }

    /** A prepaid order for this number, made at the stand-in as another client would. */
    static void buy(String token, String number) throws Exception {
        AppRun.post("api/prabayar/order", "{\"product_id\":\"1-5000\",\"destination\":\"" + number + "\",\"pin\":\"" + AppRun.PIN + "\"}", token);
    }

    /** The texts of the first row the history's current tab shows, or "". */
    static String firstRow(Activity main) {
        RecyclerView list = list(main);
        // It returns "" instead of null so that callers can call contains while the list is still
        // empty or loading.
        return list == null || list.getChildCount() == 0 ? "" : AppRun.texts(list.getChildAt(0));
    }

    /**
     * A finger drawn down the view from its top and lifted. Robolectric draws no frames, so the end
     * of the spinner's animation, which a drawn frame hands its view (View.onAnimationEnd), is
     * handed on here once the animation has run.
     */
    static void pull(ViewGroup view) throws Exception {
        long down = SystemClock.uptimeMillis();
        // The finger stays at the horizontal centre and moves down from y 10 to 810 in 40 px
        // steps, giving 21 move events.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 10; y <= 810; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 810, 0));
        // Only children with an animation attached are treated as the spinner. Each is waited on
        // until hasEnded, then View's protected onAnimationEnd is invoked by reflection.
        for (int i = 0; i < view.getChildCount(); i++) {
            View spinner = view.getChildAt(i);
            Animation spin = spinner.getAnimation();
            if (spin != null) {
                assertTrue(AppRun.waitFor(spin::hasEnded));
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(spinner);
            }
        }
    }

    /** The shown list of the history's current tab. */
    static RecyclerView list(Activity main) {
        return (RecyclerView) shownList(main.findViewById(R.id.vpHistory));
    }

    private static View shownList(View view) {
        // && binds tighter than ||. A null view is returned at once, which ends that branch;
        // otherwise only a shown view with id recyclerView matches.
        if (view == null || view.getId() == R.id.recyclerView && view.isShown()) {
            return view;
        }
        // Depth-first search in child order where the first match wins. A view that is not a group
        // skips the loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
