/*
 * Makes a text paint take on a fetched typeface before another font callback hears about it.
 * Failures are passed straight through to the wrapped callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextPaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint textPaint;
    public final TextAppearanceFontCallback callback;

    public TextPaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // The failure reason code is forwarded unchanged, and textPaint keeps whatever typeface it
        // already had.
        callback.onFontRetrievalFailed(i);
    }

    /**
     * The paint is updated before the typeface reaches callback, so callback sees it updated.
     */
    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        textAppearance.updateTextPaintMeasureState(context, textPaint, typeface);
        callback.onFontRetrieved(typeface, z);
    }
}
