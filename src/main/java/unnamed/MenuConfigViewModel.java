package unnamed;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The account tab's view model: the menu rows it shows and the customer it shows them for, read
 * again from `GET api/customer` on each refresh.
 */
public final class MenuConfigViewModel extends ViewModel {
    /** The account menu, one row per entry; an empty list hides the menu. */
    public final LiveEvent<List> menuList = new LiveEvent<>();
    /** The customer last read from the server. */
    public final LiveEvent<Account> account = new LiveEvent<>();
    /** True while the customer is being read. */
    public final LiveEvent<Boolean> loading = new LiveEvent<>();

    /**
     * Reads the customer again; a success keeps its JSON as the session's userInfoString (also in
     * prefs "account") and publishes it, a failure goes to the session's error report.
     */
    public final void refreshAccount(AccountRepository session) {
        ChallengeApi api = ApiClientFactory.create(session.baseUrl, session.token, true, ChallengeApi.class);
        loading.setValue(true);
        api.getProfile().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                loading.setValue(false);
                JsonObject body = response.body();
                JsonElement data = body == null ? null : body.get("data");
                if (!response.isSuccessful() || data == null || !data.isJsonObject()) {
                    session.reportError(ErrorFactory.create("GET:/customer", response.message()));
                    return;
                }
                session.userInfoString = data.toString();
                session.getApplication().getSharedPreferences("account", 0).edit()
                        .putString("userInfoString", session.userInfoString).apply();
                account.setValue(new Gson().fromJson(data, Account.class));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loading.setValue(false);
                session.reportError(ErrorFactory.create("GET:/customer", t));
            }
        });
    }
}
