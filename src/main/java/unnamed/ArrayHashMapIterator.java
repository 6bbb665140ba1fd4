package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks an ArrayHashMap by index: its keys (kind 0), its values (kind 1) or its entries (kind 2,
 * the form MapSetView uses), where the iterator itself is the current entry and setValue writes
 * through. remove() takes the current pair out of the map.
 */
public final class ArrayHashMapIterator implements Iterator, Map.Entry {
    public final ArrayHashMap map;
    public final int kind;
    public int index = -1;
    public boolean removed;

    public ArrayHashMapIterator(ArrayHashMap map) {
        this(map, 2);
    }

    public ArrayHashMapIterator(ArrayHashMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < map.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        removed = false;
        return kind == 0 ? map.keyAt(index) : kind == 1 ? map.valueAt(index) : this;
    }

    @Override
    public void remove() {
        if (index < 0 || removed) {
            throw new IllegalStateException();
        }
        map.removeAt(index);
        index--;
        removed = true;
    }

    @Override
    public Object getKey() {
        return map.keyAt(index);
    }

    @Override
    public Object getValue() {
        return map.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        return map.setValueAt(index, value);
    }
}
