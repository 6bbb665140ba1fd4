/*
 * Material CornerSize whose corner size is a fixed fraction of the shorter side of the bounds it
 * is given. For example, a ratio of 0.5 on a 200 by 80 rectangle yields 40.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class MinSideRatio implements CornerSize {
    public final float ratio;

    public MinSideRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return Math.min(rectF.width(), rectF.height()) * this.ratio;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinSideRatio)) {
            return false;
        }
        return this.ratio == ((MinSideRatio) obj).ratio;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the ratio as a whole percentage, truncated toward zero: 0.125 becomes 12%.
        sb.append((int) (this.ratio * 100.0f));
        sb.append("%");
        return sb.toString();
    }
}
