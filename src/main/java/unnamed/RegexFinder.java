package unnamed;

import java.util.regex.Matcher;

/** Kotlin's regex find: the next match of matcher in input from the given index, or null. */
public class RegexFinder {
    public static RegexMatch find(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatch(matcher.toMatchResult()) : null;
    }
}
