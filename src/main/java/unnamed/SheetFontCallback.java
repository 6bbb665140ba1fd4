/*
 * Font-load callback that clears a FontHolder's loading flag when a font arrives or fails, unless
 * it has been cancelled.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class SheetFontCallback extends TextAppearanceFontCallback {
  /**
   * While true, both callbacks do nothing.
   */
  public boolean cancelled;
  public final ActiveCounter holder;
  public final Typeface typeface;

  public SheetFontCallback(ActiveCounter activeCounter, Typeface typeface) {
    this.typeface = typeface;
    this.holder = activeCounter;
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    // On failure the stored typeface is matched, because no font came back; on success the
    // retrieved one is matched. A result for a different font leaves loading on.
    if (!this.cancelled && ((FontHolder) this.holder.value).matchesTypeface(this.typeface)) {
      ((FontHolder) this.holder.value).setLoading(false);
    }
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean fakeBoldText) {
    if (!this.cancelled && ((FontHolder) this.holder.value).matchesTypeface(typeface)) {
      ((FontHolder) this.holder.value).setLoading(false);
    }
  }
}
