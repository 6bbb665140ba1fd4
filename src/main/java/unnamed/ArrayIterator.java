/*
 * Walks an array from index 0, giving one element per next call, and acts as its own Iterable. A
 * for-each loop over it therefore shares this cursor, so a second loop continues where the first
 * stopped. Past the end next throws NoSuchElementException, and remove is always refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator, Iterable {
    public int index;
    public final Object[] items;

    public ArrayIterator(Object[] objectArray) {
        this.items = objectArray;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public final Iterator iterator() {
        return this;
    }

    @Override
    public final Object next() {
        int n = this.index;
        Object[] objectArray = this.items;
        if (n < objectArray.length) {
            this.index = n + 1;
            return objectArray[n];
        }
        // Past the end there is no element to give.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
