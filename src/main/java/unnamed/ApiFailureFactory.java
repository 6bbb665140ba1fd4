package unnamed;

import org.json.JSONObject;

/** The same error objects as ErrorFactory, under the names some callers use. */
public final class ApiFailureFactory extends ErrorFactory {
    private ApiFailureFactory() {
    }

    public static JSONObject toErrorJson(String title, String message) {
        return parse(title, message);
    }
}
