package unnamed;

/** The kotlin.text string comparisons of StringExtensions under their short names. */
public final class wy2 extends StringExtensions {
    public static boolean T(String text, String suffix, boolean ignoreCase) {
        return endsWith(text, suffix, ignoreCase);
    }

    public static boolean Z(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    public static boolean U(String text, String other, boolean ignoreCase) {
        return equalsText(text, other, ignoreCase);
    }

    /** Every oldValue in text replaced by newValue. */
    public static String join(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }
}
