package id.lanmerio.whitelabel.view.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;

/**
 * The error page: a deposit's failed request opens it; its retry goes back into the app signed
 * in, or signed out when the server refuses the token ("Unauthenticated.").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PageErrorTest {
    /** Taps the error page's retry; the MainActivity it starts. */
    static Intent retried(Activity page) throws Exception {
        org.robolectric.Shadows.shadowOf(AppRun.app()).clearNextStartedActivities();
        page.findViewById(R.id.btn_refresh).performClick();
        Intent next = AppRun.nextStarted(15000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aFailedDepositRequestOpensTheErrorPageWhoseRetrySignsInAgainOrOut() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        // The page by destination id (LinksActivity), with the token the server knows: back in, signed in.
        Activity links = Robolectric.buildActivity(LinksActivity.class,
                new Intent(main, LinksActivity.class).putExtra("page", R.id.pageErrorFragment)).setup().get();
        AppRun.idle();
        Intent back = retried(links);
        assertTrue(back.getBooleanExtra("login", false));
        assertTrue(back.getStringExtra("userInfoString").contains(AppRun.PHONE));

        // The session ends at the server (signed out elsewhere); the home's balance tile opens the
        // deposit, whose payment methods can't be read: its error page, whose retry signs out.
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        AppRun.post("api/auth/logout", "{}", token);
        AppRun.view(main, "cl_balance").performClick();
        Activity deposit = AppRun.follow(main);
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(deposit, R.id.innerNav) instanceof DepositFeatureFragment));
        AppRun.view(deposit, "cpDepositSelector").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(deposit, R.id.innerNav) instanceof PageErrorFragment));
        AppRun.idle();
        assertEquals("GET:/v2/payment", ((TextView) deposit.findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(retried(deposit).getBooleanExtra("login", true));
    }
}
