package unnamed;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service on a base URL: Gson bodies, "Authorization: Bearer token" when a token
 * is given, and with json set "Accept: application/json", so errors come back as JSON (the
 * multipart uploads pass false). All services share one connection pool. Also holds the
 * string joins the callers use.
 */
public final class ApiClientFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(40L, TimeUnit.SECONDS)
            .readTimeout(40L, TimeUnit.SECONDS)
            .writeTimeout(40L, TimeUnit.SECONDS)
            .build();
    private static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME",
            "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    private ApiClientFactory() {
    }

    public static <T> T create(String baseUrl, String token, boolean json, Class<T> service) {
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (token != null) {
                request.header("Authorization", token.startsWith("Bearer ") ? token : "Bearer " + token);
            }
            if (json) {
                request.header("Accept", "application/json");
            }
            return chain.proceed(request.build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Callbacks run on the main thread, as Retrofit does on a device (on a plain JVM it
                // would run them on OkHttp's threads).
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .addCallAdapterFactory(new ApiCall.Factory())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(service);
    }

    public static <T> T createService(String baseUrl, String token, boolean json, Class<T> service) {
        return create(baseUrl, token, json, service);
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String buildUrl(String baseUrl, String path, String name) {
        return baseUrl + path + name;
    }

    public static String buildKey(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String tokenName(int token) {
        return token >= 0 && token < TOKEN_NAMES.length ? TOKEN_NAMES[token] : "null";
    }
}
