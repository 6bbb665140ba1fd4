package id.lanmerio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import stubs.PosServer;

/**
 * The README's start command: starts the app from its launcher as a user would and prints what
 * the screen shows (view class, id name, text). Not a test: surefire's patterns leave it out.
 * The splash screen's requests run against the stand-in; each activity the app starts on the way
 * (the main screen) is started in turn. With -Dlogin=PHONE:PIN the app starts with the token that
 * the stand-in gives that account stored, as after an earlier sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartApp {
    @Test
    public void start() throws Exception {
        PosServer.start(); // the server's stand-in (stubs/), where the app's host name points
        Application app = AppRun.app(); // as a process starts it: FirebaseApp from the manifest's provider
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        System.out.println("launcher: " + name + " under " + app.getClass().getName());
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException notBuilt) {
            System.out.println(name + " is not built yet (see README)");
            return;
        }
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            String token = signIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
            app.getSharedPreferences("account", 0).edit().putString("token", token).commit();
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        AppRun.allowNotifications(activity); // the splash asks for notifications (API 33+): allowed
        for (Intent next = waitForStart(app); next != null; next = waitForStart(app)) {
            System.out.println("started: " + next.getComponent().getClassName() + " " + next.getExtras());
            Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(started, next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    /** The next activity the app starts within 15 s, running the main looper meanwhile. */
    static Intent waitForStart(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** A sign-in with phone and PIN at the stand-in (api/auth/login/verify); its access token. */
    static String signIn(String phone, String pin) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + PosServer.HOST + ":" + PosServer.PORT + "/api/auth/login/verify").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Accept", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phone_number\":\"" + phone + "\",\"pin\":\"" + pin + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException unnamed) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
