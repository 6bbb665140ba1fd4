package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class x23 extends c91 {
    public final y23 t;
    public final Context q;
    public final TextPaint r;
    public final c91 s;

    public x23(y23 t, Context q, TextPaint r, c91 s) {
        this.t = t;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final void C(int i) {
        s.C(i);
    }

    /**
     * t.f runs before the typeface reaches s, so the paint is updated before s sees it.
     */
    @Override
    public final void D(Typeface typeface, boolean z) {
        Context q = this.q;
        TextPaint r = this.r;
        t.f(q, r, typeface);
        s.D(typeface, z);
    }
}
