package unnamed;

import java.util.List;

/** The kotlin.text string helpers of StringExtensions under their short names. */
public final class py2 extends StringExtensions {
    public static boolean b0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    public static boolean i0(CharSequence text) {
        return isBlank(text);
    }

    public static List<String> q0(CharSequence text, String[] delimiters) {
        return split(text, delimiters);
    }

    public static int g0(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return indexOf(text, other, startIndex, ignoreCase, defaults);
    }

    public static String o0(String text, String suffix) {
        return removeSuffix(text, suffix);
    }
}
