package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;

/**
 * A reply handed on by ActiveCounter. Kind 5: the web home's `GET api/v2/asset`; a reply whose
 * "status" is true is kept as prefs "application"/"assets", as the splash screen keeps it.
 */
public final class Action implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public Action(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object reply) {
        WebViewHost host = (WebViewHost) this.target;
        JsonObject json = (JsonObject) ((Response) reply).body();
        JsonElement status = json == null ? null : json.get("status");
        if (status != null && !status.isJsonNull() && status.getAsBoolean()) {
            host.context.getSharedPreferences("application", 0).edit().putString("assets", json.toString()).apply();
        }
        return Unit.INSTANCE;
    }
}
