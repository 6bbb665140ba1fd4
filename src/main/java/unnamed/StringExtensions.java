/*
 * Static pass-throughs that let Java callers use kotlin.text functions with Kotlin's default
 * arguments filled in. Matching is case-sensitive unless a flag says otherwise, and the concat
 * family builds strings with a StringBuilder rather than calling StringsKt.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * The kotlin.text string functions the compiled code calls, handed on to StringsKt. The other
 * string helper names extend this class.
 */
public class StringExtensions {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Makes the same call as trim, so both strip leading and trailing whitespace: " a b " gives "a
     * b".
     */
    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Case-sensitive split with limit 0, which puts no cap on the number of parts; splitBy makes
     * the identical call. Splitting "a,b" by "," gives [a, b].
     */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> splitBy(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** indexOf with default arguments: bit 2 of defaults starts at 0, bit 4 matches case. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        // Bit 2 forces the start to 0 and bit 4 forces case-sensitive matching, whatever values
        // were passed. With defaults 6, startIndex 5 and ignoreCase true, the search starts at 0
        // and matches case; defaults 0 keeps both arguments as given.
        return StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex,
                (defaults & 4) == 0 && ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean equalsText(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /**
     * The delimiter comes before the text here, unlike the other substring helpers; missing is
     * returned when the character does not occur.
     */
    public static String substringAfterLast(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringAfter(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /**
     * When the delimiter is absent the whole text comes back, so "key" gives "key", while "a=b"
     * split at "=" gives "a".
     */
    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBeforeChar(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The name without its last dot and what follows it. */
    public static String stripExtension(String name) {
        // "photo.tar.gz" gives "photo.tar", and a name with no dot comes back unchanged.
        return StringsKt.substringBeforeLast(name, '.', name);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** A string template: each part as String.valueOf writes it. */
    public static String concat(Object... parts) {
        // A null part is written as "null", so concat("id=", null) gives "id=null".
        return of(parts).toString();
    }

    public static String concatLong(String text, long value) {
        return text + value;
    }

    public static String concatThree(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /**
     * The array becomes concat's varargs, so join adds no separator: join("a", "b") gives "ab".
     */
    public static String join(Object... parts) {
        return concat(parts);
    }

    /**
     * Returns the builder rather than a string so callers can keep appending; no parts give an
     * empty builder.
     */
    public static StringBuilder of(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
