/*
 * Presents a backing map as a Set view whose behavior depends on kind. Kind 0 wraps an
 * ArrayHashMap: iteration and size come from it, while add, clear, contains and remove fall back
 * to AbstractSet, which works through the iterator, and add throws UnsupportedOperationException.
 * Kind 1 wraps a SortedMapStore, treats elements as Map.Entry objects and writes through putEntry,
 * clear and remove. Any other kind iterates and sizes a SortedMapStore but keeps the AbstractSet
 * defaults for lookup and mutation.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapSetView extends AbstractSet {

    public final int kind;
    public final Map map;

    public MapSetView(Map map, int type) {
        kind = type;
        this.map = map;
    }

    @Override
    public boolean add(Object entry) {
        // An entry whose key is already present with an equal value is rejected with false;
        // otherwise the key, which must be Comparable, is stored through putEntry.
        switch (kind) {
            default:
                return super.add(entry);

            case 1:
                Map.Entry e = (Map.Entry) entry;
                if (!contains(e)) {
                    SortedMapStore m = (SortedMapStore) map;
                    m.putEntry((Comparable) e.getKey(), e.getValue());
                    return true;
                } else {
                    return false;
                }
        }
    }

    public void clear() {
        switch (kind) {
            default:
                super.clear();
                break;

            case 1:
                ((SortedMapStore) map).clear();
                break;
        }
    }

    public boolean contains(Object o) {
        switch (kind) {
            default:
                return super.contains(o);

            case 1:
                Map.Entry e = (Map.Entry) o;
                Object v1 = ((SortedMapStore) map).get(e.getKey());
                Object v2 = e.getValue();
                // Values compare null-safely. When get yields null, an entry with a null value
                // counts as contained only if its key is present.
                return (v1 == v2 && (v1 != null || map.containsKey(e.getKey())))
                        || (v1 != null && v1.equals(v2));
        }
    }

    public Iterator iterator() {
        switch (kind) {
            default:
                Map m = map;
                return new SortedMapEntryIterator((SortedMapStore) m);

            case 0:
                m = map;
                return new ArrayHashMapIterator((ArrayHashMap) m);
        }
    }

    public boolean remove(Object o) {
        switch (kind) {
            default:
                return super.remove(o);

            case 1:
                Map.Entry e = (Map.Entry) o;
                // Removal needs both key and value to match: with the map holding a=1, removing
                // the entry a=2 returns false and leaves the map unchanged.
                if (contains(e)) {
                    SortedMapStore m = (SortedMapStore) map;
                    m.remove(e.getKey());
                    return true;
                } else {
                    return false;
                }
        }
    }

    public final int size() {
        switch (kind) {
            default:
                return ((SortedMapStore) map).size();

            case 0:
                return ((ArrayHashMap) map).size();
        }
    }
}
