package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Shared statics: the base URL and token of the last API client built, the client's cache switch,
 * bundles made from (key, value) pairs (androidx.core bundleOf), and decimal digit runs read for
 * big-number parsing.
 */
public final class MapBuilder {
    public static String baseUrl;
    public static String token;
    public static boolean cached;

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle toBundle(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** The value of the digits from start to end, or -1 when one of them is no decimal digit. */
    public static int parseDigits(CharSequence input, int start, int end) {
        int value = 0;
        boolean valid = true;
        for (int i = start; i < end; i++) {
            int digit = input.charAt(i) - '0';
            valid &= digit >= 0 && digit <= 9;
            value = value * 10 + digit;
        }
        return valid ? value : -1;
    }

    /** The value of the eight digits at offset, or -1 when one of them is no decimal digit. */
    public static int parseEightDigits(CharSequence input, int offset) {
        return parseDigits(input, offset, offset + 8);
    }
}
