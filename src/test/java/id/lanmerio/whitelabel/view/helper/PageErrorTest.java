package id.lanmerio.whitelabel.view.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

/** The error page's retry: back into the app signed in, or signed out when the token is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PageErrorTest {
    static Intent retried(Activity from) throws Exception {
        Activity page = Robolectric.buildActivity(LinksActivity.class,
                new Intent(from, LinksActivity.class).putExtra("page", R.id.pageErrorFragment)).setup().get();
        AppRun.idle();
        org.robolectric.Shadows.shadowOf(AppRun.app()).clearNextStartedActivities();
        page.findViewById(R.id.btn_refresh).performClick();
        Intent next = AppRun.nextStarted(15000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void retryGoesBackInSignedInOrSignedOutWhenUnauthenticated() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        Activity main = AppRun.start();
        Intent back = retried(main);
        assertTrue(back.getBooleanExtra("login", false));
        assertTrue(back.getStringExtra("userInfoString").contains(AppRun.PHONE));

        // The token expired: the stand-in no longer knows it.
        AppRun.app().getSharedPreferences("account", 0).edit().putString("token", "expired").commit();
        assertFalse(retried(main).getBooleanExtra("login", true));
    }
}
