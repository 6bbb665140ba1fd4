package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Marker values compared by identity: UNSET asks a preferences migration to take every key. */
public final class Sentinels {
    public static final Set<String> UNSET = new LinkedHashSet<>();

    private Sentinels() {
    }
}
