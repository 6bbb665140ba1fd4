package unnamed;

import kotlin.ranges.IntRange;

/** One captured group of a regex match, like kotlin.text.MatchGroup: its text and its range. */
public final class MatchedGroup {
    public final String value;
    public final IntRange range;

    public MatchedGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }
}
