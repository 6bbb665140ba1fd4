package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The module client's interceptor: asks for JSON replies and sends the signed-in token kept in
 * prefs "account"/"token" as "Authorization: Bearer token". kind is the binding's index.
 */
public final class ContextInterceptor implements Interceptor {
    public final int kind;
    public final Context context;

    public ContextInterceptor(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
        String token = context.getSharedPreferences("account", 0).getString("token", null);
        if (token != null && chain.request().header("Authorization") == null) {
            request.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(request.build());
    }
}
