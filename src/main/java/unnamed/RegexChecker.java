package unnamed;

import kotlin.text.Regex;

/** A kotlin.text.Regex: matches tells whether the whole text matches. */
public class RegexChecker {
    public final Regex regex;

    public RegexChecker(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }
}
