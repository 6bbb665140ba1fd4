/*
 * Holds parallel arrays of positions and packed colors and resamples them at new positions,
 * blending neighbours through Lottie's GammaEvaluator; equality and hashing compare array
 * contents.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;

import java.util.Arrays;

public final class ValueCurve {
    public final float[] positions;
    public final int[] colors;

    public ValueCurve(int[] colors, float[] positions) {
        this.positions = positions;
        this.colors = colors;
    }

    public final void copyFrom(ValueCurve other) {
        // Copies other.colors.length entries into this curve's existing arrays, so both arrays
        // here must be at least that long.
        for (int i = 0; i < other.colors.length; i++) {
            this.positions[i] = other.positions[i];
            this.colors[i] = other.colors[i];
        }
    }

    public final ValueCurve interpolate(float[] stops) {
        int[] result = new int[stops.length];
        for (int i = 0; i < stops.length; i++) {
            float f = stops[i];
            // positions must be sorted ascending for binarySearch, and stops outside the range
            // clamp to the first or last color. Example: positions {0, 0.5, 1} and stop 0.25 give
            // -2, so the insertion point is 1 and the fraction is 0.25 / 0.5 = 0.5 between colors
            // 0 and 1.
            int binarySearch = Arrays.binarySearch(this.positions, f);
            int[] values = this.colors;
            if (binarySearch >= 0) {
                result[i] = values[binarySearch];
            } else {
                int insertionPoint = -(binarySearch + 1);
                if (insertionPoint == 0) {
                    result[i] = values[0];
                } else if (insertionPoint >= values.length) {
                    result[i] = values[values.length - 1];
                } else {
                    int previous = insertionPoint - 1;
                    float[] pos = this.positions;
                    result[i] = GammaEvaluator.evaluate((f - pos[previous]) / (pos[insertionPoint] - pos[previous]), values[previous], values[insertionPoint]);
                }
            }
        }
        // The new curve keeps the stops array itself as its positions.
        return new ValueCurve(result, stops);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValueCurve valueCurve = (ValueCurve) obj;
        return Arrays.equals(this.positions, valueCurve.positions) && Arrays.equals(this.colors, valueCurve.colors);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.colors) + (Arrays.hashCode(this.positions) * 31);
    }
}
