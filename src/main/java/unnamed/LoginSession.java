package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session kept in the "account" preferences: token, session id and the signed-in user, read
 * by load().
 */
public final class LoginSession {
    public final Context context;
    public String token;
    public String sessionId;
    public String userInfoString;

    public LoginSession(Context context) {
        this.context = context;
    }

    public final void load() {
        SharedPreferences preferences = this.context.getSharedPreferences("account", 0);
        this.token = preferences.getString("token", null);
        this.sessionId = preferences.getString("session", null);
        this.userInfoString = preferences.getString("userInfoString", null);
    }
}
