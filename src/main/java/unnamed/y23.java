package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

/**
 * Material's text appearance; f sets a loaded typeface and the appearance's measures on a paint.
 */
public final class y23 extends TextAppearance {
    public y23(Context context, int id) {
        super(context, id);
    }

    public final void f(Context context, TextPaint textPaint, Typeface typeface) {
        updateTextPaintMeasureState(context, textPaint, typeface);
    }
}
