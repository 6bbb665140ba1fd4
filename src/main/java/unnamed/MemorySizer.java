/*
 * Collects memory-sizing inputs for a context: a scale factor chosen by API level, the
 * ActivityManager, and the screen's display metrics wrapped in an ActiveCounter.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizer {
  public static final int defaultCacheScale;
  public final ActivityManager activityManager;
  public final Context context;
  public float memoryScale;
  public final ActiveCounter screenInfo;

  static {
    int i;
    // Below API 26 the scale starts at 4; from API 26 on it starts at 1.
    if (Build.VERSION.SDK_INT < 26) {
      i = 4;
    } else {
      i = 1;
    }
    defaultCacheScale = i;
  }

  public MemorySizer(Context context) {
    this.memoryScale = defaultCacheScale;
    this.context = context;
    this.activityManager = (ActivityManager) context.getSystemService("activity");
    this.screenInfo = new ActiveCounter(context.getResources().getDisplayMetrics());
    // isLowRamDevice is consulted here only from API 26 on, and a low-RAM device gets scale 0.
    if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
      this.memoryScale = 0.0f;
    }
  }
}
