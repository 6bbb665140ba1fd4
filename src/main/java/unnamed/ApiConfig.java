package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.content.res.ResourcesCompat;

public final class ApiConfig {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final yh2 options;

    static {
        pj baseOptions = new yh2().e(rg0.e);
        pj transformedOptions = baseOptions.p(vh0.c, new iw(), true);
        c42 option = xh0.f;
        ua0 optionValue = ua0.M;
        pj configuredOptions = transformedOptions.r(option, optionValue).r(v01.a, optionValue);
        options = (yh2) configuredOptions;
    }

    public static String buildBaseUrl(Context context) {
        return EncoderUtils.joinParts("https://", context.getString(2132017518), context.getString(2132017183), "-api.", context.getString(2132017516)).append("/").toString();
    }

    public static Typeface loadTypeface(Context context) {
        // API 26 and later load from resources. Older versions load through ResourcesCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            return DateTimeUtils.createFromResources(context.getResources());
        }
        return ResourcesCompat.getFont(context, 2131296261);
    }

    /** The single instance some callers read (the class has only statics). */
    public static final ApiConfig INSTANCE = new ApiConfig();
}
