package unnamed;

/** A RegexChecker under its short name: d tells whether the text contains a match. */
public final class kg2 extends RegexChecker {
    public kg2(String pattern) {
        super(pattern);
    }

    public boolean d(CharSequence input) {
        return regex.containsMatchIn(input);
    }
}
