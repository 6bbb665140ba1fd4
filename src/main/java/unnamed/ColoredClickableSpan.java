/*
 * Applies one font, loaded once when the span is built, both when the spanned text is drawn and
 * when it is measured.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.res.ResourcesCompat;

/**
 * Span that draws its text in a font resource of the app (CpTransferSelector's label).
 */
public final class ColoredClickableSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public ColoredClickableSpan(Context context, int fontId) {
        // getFont can return null; the span then leaves the paint's typeface unchanged instead of
        // failing.
        this.typeface = ResourcesCompat.getFont(context, fontId);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        this.apply(paint);
    }

    /**
     * Measuring must use the same typeface as drawing, or widths and line breaks would be worked
     * out for other glyphs.
     */
    @Override
    public final void updateMeasureState(TextPaint paint) {
        this.apply(paint);
    }

    private void apply(TextPaint paint) {
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }
    }
}
