package unnamed;

import android.content.Context;

/** The application-context module: the context every binding that needs one is built from. */
public final class qc {
    public final Context H;

    public qc(Context context) {
        this.H = context;
    }
}
