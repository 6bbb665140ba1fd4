package unnamed;

import android.content.Context;

/** The application-context service ModuleProvider provides (binding 19). */
public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
