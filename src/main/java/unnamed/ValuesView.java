package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of an ArrayHashMap, backed by it: removing a value removes its pair. */
public final class ValuesView extends AbstractCollection {
    public final ArrayHashMap map;

    public ValuesView(ArrayHashMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ArrayHashMapIterator(map, 1);
    }

    @Override
    public int size() {
        return map.size();
    }
}
