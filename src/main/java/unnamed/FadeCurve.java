/*
 * Maps a time to an alpha value in alphaAt using the public timing fields. It returns 0 before
 * startTime, then a clamped fade from 0 to 0.5 over fadeInDuration. Once holdStartTime is
 * non-negative and reached, it ramps from 1 - holdValue to 1 over holdDuration.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class FadeCurve {
    public float startValue;
    public float endValue;
    public long startTime;
    public long endTime;
    public int fadeInDuration;
    public int holdDuration;
    public long holdStartTime;
    public float holdValue;
    public int loopCount;

    public final float alphaAt(long time) {
        if (time < this.startTime) {
            return 0.0F;
        } else if (this.holdStartTime >= 0L && time >= this.holdStartTime) {
            long elapsed = time - this.holdStartTime;
            float progress = MathUtils.clamp((float) elapsed / (float) this.holdDuration, 0.0F, 1.0F);
            float holdValue = this.holdValue;
            return progress * holdValue + (1.0F - holdValue);
        } else {
            time -= this.startTime;
            // Example: with fadeInDuration 200, a time 100 after start gives 0.5 * 0.5 = 0.25.
            return MathUtils.clamp((float) time / (float) this.fadeInDuration, 0.0F, 1.0F) * 0.5F;
        }
    }
}
