package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error the screens report: {"title": what went wrong, "message": where or what else}. A
 * title of "Unauthenticated." is the server's answer to an expired token, which signs out.
 */
public class ErrorFactory {
    ErrorFactory() {
    }

    public static JSONObject parse(String title, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("title", title);
            error.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return error;
    }

    public static JSONObject create(String title, String message) {
        return parse(title, message);
    }

    public static JSONObject fromMessage(String title, String endpoint) {
        return parse(title, endpoint);
    }

    /** A failed call: the exception's message under the endpoint tag. */
    public static JSONObject create(String endpoint, Throwable e) {
        return parse(String.valueOf(e.getMessage()), endpoint);
    }

    public static JSONObject fromException(String endpoint, Throwable e) {
        return create(endpoint, e);
    }

    public static JSONObject build(String endpoint, Throwable e) {
        return create(endpoint, e);
    }

    /** The fragment's navigation controller (merged into this class with the error helpers). */
    public static NavController navController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
