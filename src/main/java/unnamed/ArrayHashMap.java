/*
 * Exposes a SimpleArrayMap through java.util.Map and adds bulk key checks and bulk key removal.
 * The entry, key and value views are each built on first request and kept in a field, so repeated
 * calls return the same object.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayHashMap extends SimpleArrayMap implements Map {
    public KeySetView keySetView;

    public ValuesView valuesView;

    public MapSetView entrySetView;

    @Override
    public final Set entrySet() {
        MapSetView mapSetVar = this.entrySetView;
        if (mapSetVar == null) {
            mapSetVar = new MapSetView(this, 0);
            this.entrySetView = mapSetVar;
        }
        return mapSetVar;
    }

    /**
     * Returns true for an empty collection and stops at the first key that is not present.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetVar = this.keySetView;
        if (keySetVar == null) {
            keySetVar = new KeySetView(this);
            this.keySetView = keySetVar;
        }
        return keySetVar;
    }

    /**
     * Reports removal by comparing sizes, so absent or repeated keys change nothing. For example,
     * with size 3, removing [a, a, z] when only a exists leaves size 2 and returns true.
     */
    public final boolean removeAllKeys(Collection collection) {
        int size = size();
        for (Object obj : collection) {
            super.remove(obj);
        }
        return size != size();
    }

    @Override
    public final void putAll(Map map) {
        int size = size();
        // Reserves room once for the case where no keys are shared. Keys already present are
        // overwritten, so the map can end up smaller than reserved.
        ensureCapacity(map.size() + size);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView valuesView2 = this.valuesView;
        if (valuesView2 == null) {
            valuesView2 = new ValuesView(this);
            this.valuesView = valuesView2;
        }
        return valuesView2;
    }

    public ArrayHashMap(int i) {
        super(i);
    }

    public ArrayHashMap(ArrayHashMap other) {
        super(other);
    }
}
