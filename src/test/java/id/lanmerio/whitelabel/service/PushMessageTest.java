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
import android.speech.tts.TextToSpeech;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;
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
        Notification notification = deliver("Transfer masuk", "Kamu menerima Rp50.000", "{\"type\":\"sendmoney\",\"id\":42}");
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

    /** What the service speaks for a message, or null; the test's engine reports itself ready. */
    static String spoken(String title, String body) throws Exception {
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        deliver(title, body, null);
        for (int i = 0; i < 10; i++) {
            AppRun.idle();
        }
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null || tts == before) {
            return null;
        }
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    /** Stores the account's customer JSON as a sign-in leaves it in prefs "account". */
    static void stored(String phone, String pin) throws Exception {
        AppRun.signedIn(phone, pin);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        String customer = AppRun.post("api/customer", null, token).getAsJsonObject("data").toString();
        AppRun.app().getSharedPreferences("account", 0).edit().putString("userInfoString", customer).commit();
    }

    @Test
    public void aTopUpSuccessIsSpokenOnlyForAPremiumWithVoiceAlertsOn() throws Exception {
        AppRun.signedIn(AppRun.PHONE, AppRun.PIN);
        AppRun.start();
        stored(AppRun.PHONE, AppRun.PIN);
        assertEquals("Top up berhasil. Saldo Rp100.000 sudah masuk", spoken("Top up berhasil", "Saldo Rp100.000 sudah masuk"));
        assertEquals("lanmerio_notification_voice", shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0).getChannelId());
        // A failure word wins over a success word; a message about something else isn't spoken.
        assertNull(spoken("Deposit", "Deposit Rp50.000 belum berhasil"));
        assertNull(spoken("Deposit", "Deposit dibatalkan"));
        assertNull(spoken("Promo", "Pulsa berhasil dibeli"));
        // With voice alerts turned off nothing is spoken.
        AppRun.app().getSharedPreferences("application", 0).edit().putBoolean("pref_tts_deposit_enabled", false).commit();
        assertNull(spoken("Top up berhasil", "Saldo Rp100.000 sudah masuk"));
        // A Member isn't spoken to, even with them on.
        AppRun.app().getSharedPreferences("application", 0).edit().putBoolean("pref_tts_deposit_enabled", true).commit();
        stored("085711112222", "654321");
        assertNull(spoken("Top up berhasil", "Saldo Rp100.000 sudah masuk"));
    }

    /** Whether Firebase has been asked for the token since the log was cleared. */
    static boolean tokenAsked() {
        // Firebase's installation service, mapped to this machine, holds none: the token request fails.
        return ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.startsWith("Failed to get FIS auth token"));
    }

    @Test
    public void theSplashAndANewTokenAskFirebaseForTheToken() throws Exception {
        AppRun.start();
        // The splash, once notifications are allowed, turns Firebase's auto-init on and asks for the token.
        assertTrue(AppRun.app().getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("auto_init", false));
        assertTrue(AppRun.waitFor(PushMessageTest::tokenAsked));
        ShadowLog.clear();
        Robolectric.buildService(FireMessagingService.class).create().get().onNewToken("new-token");
        assertTrue(AppRun.waitFor(PushMessageTest::tokenAsked));
    }
}
