package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import kotlin.ranges.IntRange;

/**
 * One match of a regex, like Kotlin's MatchResult: groups holds each group (null when it took no
 * part), groupValues their texts ("" when it took no part). Index 0 is the whole match.
 */
public final class RegexMatch {
    public final List<MatchedGroup> groups = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    public RegexMatch(MatchResult result) {
        for (int i = 0; i <= result.groupCount(); i++) {
            String text = result.group(i);
            groups.add(text == null ? null : new MatchedGroup(text, new IntRange(result.start(i), result.end(i) - 1)));
            values.add(text == null ? "" : text);
        }
    }

    public List<String> groupValues() {
        return values;
    }
}
