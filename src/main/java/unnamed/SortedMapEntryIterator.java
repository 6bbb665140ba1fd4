package unnamed;

import java.util.Iterator;

/** Walks the entries of a SortedMapStore in key order; remove() takes the current one out. */
public final class SortedMapEntryIterator implements Iterator {
    public final Iterator entries;

    public SortedMapEntryIterator(SortedMapStore store) {
        this.entries = store.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
