package unnamed;

import android.content.Context;

/** The application-context module: the context every binding that needs one is built from. */
public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context context) {
        this.applicationContext = context;
    }
}
