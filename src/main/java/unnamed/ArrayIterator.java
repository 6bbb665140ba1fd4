package unnamed;

import java.util.Iterator;

/**
 * Walks the given array without copying it; iterator() returns this same object, so it can be
 * iterated only once.
 */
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
        // Past the end, control goes to al2.k(); null is returned only if that call returns.
        al2.k();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
