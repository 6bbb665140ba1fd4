package unnamed;

import android.graphics.Rect;

/** The crop bounds of the current surface request, written under the holder's lock. */
public final class SurfaceSizeHolder {
    public Rect bounds;
}
