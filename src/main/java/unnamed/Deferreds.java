package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The session values the report request reads (base URL and tokens), and list diffing: async
 * works out the changes between two lists that callback compares.
 */
public final class Deferreds {
    public static String baseUrl;
    public static String token;
    public static String authToken;

    private Deferreds() {
    }

    public static DiffUtil.DiffResult async(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    public static DiffUtil.DiffResult async(kotlin.jvm.functions.Function0<DiffUtil.DiffResult> task) {
        return task.invoke();
    }
}
