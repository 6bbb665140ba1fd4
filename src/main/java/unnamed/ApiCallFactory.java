package unnamed;

/**
 * Joins the API base URL (which ends with "/"), a path and a file name into one URL.
 */
public final class ApiCallFactory {
    private ApiCallFactory() {
    }

    public static String joinUrl(String baseUrl, String path, String name) {
        return baseUrl + path + name;
    }
}
