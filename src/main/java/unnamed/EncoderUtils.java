package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Static helpers: a list row inflated from its parent's context. */
public final class EncoderUtils {
    private EncoderUtils() {
    }

    /** The layout inflated with parent's inflater into root (attached when attach is true). */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
