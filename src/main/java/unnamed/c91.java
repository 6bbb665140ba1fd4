package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Material's font callback under the names the first commit calls: C when the font could not be
 * had, D when it arrived.
 */
public abstract class c91 extends TextAppearanceFontCallback {
    public abstract void C(int reason);

    public abstract void D(Typeface typeface, boolean fakeBold);

    @Override
    public void onFontRetrievalFailed(int reason) {
        C(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fakeBold) {
        D(typeface, fakeBold);
    }
}
