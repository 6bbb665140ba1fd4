package unnamed;

/** Base URL, token and JSON-header switch that the account calls leave for the next one. */
public final class OkHttpClientFactory {
    public static String baseUrl;
    public static String token;
    public static boolean authRequired = true;

    private OkHttpClientFactory() {
    }
}
