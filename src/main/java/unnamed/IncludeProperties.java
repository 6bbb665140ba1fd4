/*
 * Immutable holder of a possibly null set, with EMPTY as the instance whose set is null; equality
 * compares the sets, and the hash uses only the set's size.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.Set;

public final class IncludeProperties implements Serializable {
    public static final IncludeProperties EMPTY = new IncludeProperties((Set) null);
    public final Set included;

    public IncludeProperties(Set set) {
        this.included = set;
    }

    public final boolean equals(Object obj) {
        boolean sameClass;
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() == IncludeProperties.class) {
            sameClass = true;
        } else {
            sameClass = false;
        }
        if (sameClass) {
            // Objects.equals treats two null sets as equal, so any instance built with null equals
            // EMPTY.
            return Objects.equals(this.included, ((IncludeProperties) obj).included);
        }
        return false;
    }

    public final int hashCode() {
        Set set = this.included;
        if (set == null) {
            return 0;
        }
        // The hash is the set's size, or 0 for null, which stays consistent with equals because
        // equal sets have equal sizes; e.g. {a} and {b} both hash to 1.
        return set.size();
    }

    public final String toString() {
        return String.format("JsonIncludeProperties.Value(included=%s)", new Object[]{this.included});
    }
}
