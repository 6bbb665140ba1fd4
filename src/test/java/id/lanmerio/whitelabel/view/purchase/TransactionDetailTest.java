/*
 * Places a prepaid order through the API, then opens its detail the way a push message would.
 * MainActivity is launched with the start intent plus nav, tab and order id extras, and the
 * PurchaseActivity it starts is built from the intent it produces. The detail's action button
 * copies text holding the destination to the clipboard, and its toolbar button starts a chooser
 * that wraps a share intent.
 */
package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;

/** A prepaid order's detail, opened from the start as a push message opens it: copy and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TransactionDetailTest {
    @Test
    public void anOrdersDetailIsCopiedAndShared() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        // The token that sign-in saved authorises the direct order request.
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        // The response's inbox_id is the id the detail screen is opened with.
        int id = AppRun.post("api/prabayar/order", "{\"product_id\":\"2-10000\",\"destination\":\"081587654321\",\"pin\":\"" + AppRun.PIN + "\"}", token)
                .getAsJsonObject("data").get("inbox_id").getAsInt();
        Activity onboard = AppRun.start();
        Intent push = new Intent(onboard.getIntent()).putExtra("nav", 1).putExtra("tab", 0).putExtra("id", id);
        // Clearing the queued starts makes the next started activity the one MainActivity launches
        // from these extras.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        Robolectric.buildActivity(MainActivity.class, push).setup();
        Intent open = AppRun.nextStarted(5000);
        assertNotNull(open);
        Activity detail = Robolectric.buildActivity(PurchaseActivity.class, open).setup().get();
        assertTrue(AppRun.waitFor(() -> AppRun.view(detail, "btn_action") != null));
        assertTrue(PrepaidPurchaseTest.text(detail, R.id.msg_status).contains("081587654321"));

        detail.findViewById(R.id.btn_action).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("081587654321"));

        detail.findViewById(R.id.toolbar_btn).performClick();
        // The started intent is a chooser; the ACTION_SEND intent sits inside its EXTRA_INTENT.
        Intent share = shadowOf(AppRun.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("081587654321"));
    }
}
