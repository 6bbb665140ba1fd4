package unnamed;

import android.graphics.Typeface;

/**
 * A view whose typeface loads asynchronously: SheetFontCallback ends its loading state once the
 * font it asked for arrives or fails.
 */
public interface FontHolder {
    boolean matchesTypeface(Typeface typeface);

    void setLoading(boolean loading);
}
