package unnamed;

import java.util.TreeMap;

/** A map kept in key order, whose entry set MapSetView (kind 1) is. */
public class SortedMapStore extends TreeMap {
    public Object putEntry(Comparable key, Object value) {
        return put(key, value);
    }
}
