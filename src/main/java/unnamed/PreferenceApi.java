package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Saves one app setting {id, key, value, tag} (savePreference in UpdateCoroutine.kt). */
public interface PreferenceApi {
    @POST("api/setting")
    Call<JsonObject> savePreference(@Body JsonObject body);
}
