/*
 * View model behind Google sign-in. It exposes observable events for sign-in state, and each
 * public field aliases a mutable twin that the model writes. extractEmail reads the email claim
 * from an ID token locally. signIn starts an ActionCoroutine in the view-model scope with the
 * account repository and the user's token, email and name.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import java.util.List;

import kotlin.text.StringsKt;
import org.json.JSONObject;
import kotlin.text.Charsets;

public final class GoogleSignInViewModel extends ViewModelBase {
    public final ChallengeApi repository;
    public final LiveEvent token;
    public final LiveEvent tokenMutable;
    public final LiveEvent error;
    public final LiveEvent errorMutable;
    public final LiveEvent name;
    public final LiveEvent nameMutable;
    public final LiveEvent photoUrl;
    public final LiveEvent photoUrlMutable;
    public final LiveEvent busy;
    public final LiveEvent busyMutable;
    public final LiveEvent result;
    public final LiveEvent resultMutable;

    public GoogleSignInViewModel(Context context, ChallengeApi challengeApi) {
        super();
        this.repository = challengeApi;
        this.tokenMutable = new LiveEvent();
        // Each read-only field refers to the same object as its mutable twin, so a value set
        // through one is seen through the other.
        this.token = this.tokenMutable;
        // this instance is created but not kept
        new LiveEvent();
        this.errorMutable = new LiveEvent();
        this.error = this.errorMutable;
        this.nameMutable = new LiveEvent();
        this.name = this.nameMutable;
        this.photoUrlMutable = new LiveEvent();
        this.photoUrl = this.photoUrlMutable;
        this.busyMutable = new LiveEvent();
        this.busy = this.busyMutable;
        this.resultMutable = new LiveEvent();
        this.result = this.resultMutable;
    }

    public static String extractEmail(String idToken) {
        try {
            // A JWT has three dot-separated parts: header, payload and signature. Any other part
            // count returns null. For example, "h.p.s" yields the payload "p".
            List parts = StringsKt.split(idToken, new String[]{"."}, false, 0);
            if (parts.size() == 3) {
                String encodedPayload = (String) parts.get(1);
                // 8 = Base64.URL_SAFE
                byte[] decode = Base64.decode(encodedPayload, 8);
                // optString gives an empty string for a missing email key, and the length check
                // below turns that into null.
                String payload = new String(decode, Charsets.UTF_8);
                String email = new JSONObject(payload).optString("email");
                if (email.length() > 0) {
                    return email;
                }
            }
            return null;
        } catch (Exception e) {
            Log.e("G-Signin", "Failed to decode ID token", e);
            return null;
        }
    }

    public final void signIn(String idToken, String email, String name, AccountRepository accountRepository) {
        this.errorMutable.setValue(Boolean.TRUE);
        // Launching in viewModelScope means the coroutine is cancelled when the view model is
        // cleared.
        fa1.launch(ViewModelKt.getViewModelScope(this), null, new ActionCoroutine(this, accountRepository, idToken, email, name, null), 3);
    }
}
