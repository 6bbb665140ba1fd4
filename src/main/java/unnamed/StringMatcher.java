package unnamed;

import java.util.regex.Matcher;

/** Another name for the kotlin.text string helpers in StringExtensions, some under short names. */
public final class StringMatcher extends StringExtensions {
    public static boolean i0(CharSequence text) {
        return isBlank(text);
    }

    public static CharSequence z0(CharSequence text) {
        return trim(text);
    }

    public static RegexMatch findNext(Matcher matcher, int from, CharSequence input) {
        return RegexFinder.find(matcher, from, input);
    }
}
