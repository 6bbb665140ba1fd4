/*
 * Shared helpers for network and UI setup: one static Glide RequestOptions, the API base URL
 * assembled from string resources, and a typeface loaded according to API level.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ApiConfig {
    public static final RequestOptions options;

    static {
        // Built once when the class loads and then shared. It sets automatic disk caching,
        // fit-center scaling, and ARGB_8888 decoding for both bitmaps and GIFs. The final cast is
        // needed because the chained calls return BaseRequestOptions.
        BaseRequestOptions<?> baseOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        BaseRequestOptions<?> transformedOptions = baseOptions.fitCenter();
        Option<DecodeFormat> option = Downsampler.DECODE_FORMAT;
        DecodeFormat optionValue = DecodeFormat.PREFER_ARGB_8888;
        BaseRequestOptions<?> configuredOptions = transformedOptions.set(option, optionValue).set(GifOptions.DECODE_FORMAT, optionValue);
        options = (RequestOptions) configuredOptions;
    }

    public static String buildBaseUrl(Context context) {
        // Passes the scheme, two string resources, the literal -api. and a third resource to
        // joinParts in that order, then appends a trailing slash.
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
