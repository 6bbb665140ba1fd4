package unnamed;

import kotlin.text.Regex;

/** A kotlin.text.Regex under its short name: d tells whether the text contains a match. */
public final class kg2 {
    public final Regex regex;

    public kg2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean d(CharSequence input) {
        return regex.containsMatchIn(input);
    }
}
