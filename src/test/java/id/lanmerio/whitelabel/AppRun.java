package id.lanmerio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.PosServer;

/**
 * Runs the app for tests as a user starts it: the server's stand-in, the launcher activity, each
 * activity the app starts on the way, and waits that run the main looper while the app's requests
 * reach the stand-in.
 */
public final class AppRun {
    /** A seeded account of the stand-in: phone and PIN. */
    public static final String PHONE = "081234567890";
    public static final String PIN = "123456";

    private AppRun() {
    }

    public static Application app() {
        PosServer.start();
        forgetEarlierApplication();
        startProviders();
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the token the stand-in gives the account, as an earlier sign-in leaves it. */
    public static void signedIn(String phone, String pin) throws Exception {
        String token = post("api/auth/login/verify", "{\"phone_number\":\"" + phone + "\",\"pin\":\"" + pin + "\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        app().getSharedPreferences("account", 0).edit().putString("token", token).commit();
    }

    /** A request to the stand-in as another client would make it; its JSON reply. */
    public static com.google.gson.JsonObject post(String path, String json, String token) throws Exception {
        PosServer.start();
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + PosServer.HOST + ":" + PosServer.PORT + "/" + path).openConnection();
        c.setRequestProperty("Accept", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts the launcher activity and then each activity the app starts; the last one. */
    public static Activity start() throws Exception {
        Application app = app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        return follow(activity);
    }

    /** Starts each activity the app starts from here on, within 15 s of the last; the last one. */
    public static Activity follow(Activity activity) throws Exception {
        allowNotifications(activity);
        for (Intent next = nextStarted(15000); next != null; next = nextStarted(3000)) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return activity;
    }

    /** The next activity the app starts within the time given, running the main looper meanwhile. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle();
        }
        return null;
    }

    /** Runs the main looper until the condition holds (at most 15 s); whether it holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle();
        }
        return true;
    }

    /** Runs the main looper for a moment and lets background requests go on. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /** The shown view with this id name in the activity, or null. */
    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    /** The texts of the shown text views under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root.isShown() && root instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) root).getText()).append('\n');
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The fragment shown by the navigation host with this id in the activity. */
    public static androidx.fragment.app.Fragment shownIn(Activity activity, int hostId) {
        androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(hostId);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A new Member in the seeded owner's network, as another client makes one: the owner adds it,
     * it signs in through the Google sign-in stand-in and sets this PIN, and the owner transfers it
     * this balance (none for 0).
     */
    public static void member(String phone, String pin, long balance) throws Exception {
        String owner = post("api/auth/login/verify", "{\"phone_number\":\"" + PHONE + "\",\"pin\":\"" + PIN + "\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        String email = "m" + phone + "@example.com";
        post("api/referral/downline", "{\"name\":\"Member " + phone + "\",\"phone\":\"" + phone + "\",\"email\":\"" + email + "\"}", owner);
        String claims = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8));
        String token = post("api/auth/login-gmail", "{\"gmail_token\":\"x." + claims + ".x\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        post("api/pin", "{\"pin\":\"" + pin + "\"}", token);
        if (balance > 0) {
            post("api/transfer", "{\"nominal\":" + balance + ",\"phone\":\"" + phone + "\",\"pin\":\"" + PIN + "\"}", owner);
        }
    }

    /**
     * A process has one Application; each Robolectric test has its own, but AndroidX keeps the
     * view-model factory of the first (AndroidViewModelFactory's instance), whose view models would
     * read that test's preferences. It is dropped for the test's own.
     */
    private static void forgetEarlierApplication() {
        try {
            java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            instance.setAccessible(true);
            Object factory = instance.get(null);
            if (factory != null) {
                java.lang.reflect.Field application = factory.getClass().getDeclaredField("application");
                application.setAccessible(true);
                if (application.get(factory) != RuntimeEnvironment.getApplication()) {
                    instance.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An amount as the app shows it. */
    public static String rupiah(long amount) {
        return "Rp " + String.format(java.util.Locale.GERMANY, "%,d", amount);
    }

    /** The account's balance at the stand-in now. */
    public static long balance(String phone, String pin) throws Exception {
        String token = post("api/auth/login/verify", "{\"phone_number\":\"" + phone + "\",\"pin\":\"" + pin + "\"}", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        return post("api/customer/balance", null, token).getAsJsonObject("data").get("balance").getAsLong();
    }

    /**
     * What a process start does before the Application's onCreate and Robolectric leaves out: the
     * manifest's FirebaseInitProvider initialises FirebaseApp from the string resources. FirebaseApp
     * keeps its instances in the process, so an earlier test's is dropped for this test's.
     */
    private static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<com.google.firebase.FirebaseApp> apps = com.google.firebase.FirebaseApp.getApps(app);
        if (apps.isEmpty() || apps.get(0).getApplicationContext() != app) {
            com.google.firebase.FirebaseApp.clearInstancesForTest();
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
    }

    /** Answers the permission dialog the splash opens for notifications (API 33+) as the user does: Allow. */
    public static void allowNotifications(Activity activity) {
        Intent dialog = shadowOf(app()).peekNextStartedActivity();
        if (dialog != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(app()).getNextStartedActivity();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            shadowOf(app()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
    }
}
