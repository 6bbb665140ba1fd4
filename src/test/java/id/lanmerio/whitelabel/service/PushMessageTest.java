package id.lanmerio.whitelabel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;

/** Push messages as Firebase hands them to FireMessagingService, and the notification they post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PushMessageTest {
    /** Delivers a message (notification title and body, data action) to the service; the notification it posts. */
    static Notification deliver(String title, String body, String action) {
        Bundle bundle = new Bundle();
        // A notification message as FCM delivers it: "gcm.n.e" marks the notification part.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        if (action != null) {
            bundle.putString("action", action);
        }
        FireMessagingService service = Robolectric.buildService(FireMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aTransferMessageOpensTheTransferDetail() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        AppRun.start();
        Notification notification = deliver("Transfer masuk", "Kamu menerima Rp50.000", "{\"type\":\"transfer\",\"id\":42}");
        assertEquals("Transfer masuk", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent intent = opened(notification);
        assertEquals(OnboardActivity.class.getName(), intent.getComponent().getClassName());
        Activity main = AppRun.follow(Robolectric.buildActivity(OnboardActivity.class, intent).setup().get());
        NavController nav = ((NavHostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a)).getNavController();
        assertEquals(2131361938, nav.getCurrentDestination().getId());
        assertEquals("42", nav.getCurrentBackStackEntry().getArguments().getString("idTransfer"));
    }

    @Test
    public void eachActionTypeMapsToItsScreen() throws Exception {
        String[][] cases = {{"prabayar", "1", "0"}, {"pascabayar", "1", "1"}, {"info", "3", "0"}, {"deposit", "1", "2"}};
        for (String[] c : cases) {
            Intent intent = opened(deliver("Info", "Pesan", "{\"type\":\"" + c[0] + "\",\"id\":5,\"via\":\"va\"}"));
            assertEquals(c[0], Integer.parseInt(c[1]), intent.getIntExtra("nav", -1));
            assertEquals(c[0], Integer.parseInt(c[2]), intent.getIntExtra("tab", -1));
            assertEquals(5, intent.getIntExtra("id", 0));
            assertEquals("deposit".equals(c[0]) ? "va" : null, intent.getStringExtra("via"));
        }
        // Without a title the notification says "Info".
        assertEquals("Info", opened(deliver(null, "Halo", "null")).getStringExtra("title"));
    }
}
