package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** The keys of an ArrayHashMap, backed by it: removing a key removes its pair. */
public final class KeySetView extends AbstractSet {
    public final ArrayHashMap map;

    public KeySetView(ArrayHashMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ArrayHashMapIterator(map, 0);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }
}
