package app.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the first size slots of an array. hasMore is a field kept up to date by next(),
 * so loops may test it directly instead of calling hasNext().
 */
public final class ArrayIterator implements Iterator<Object> {
    private final Object[] items;
    private final int size;
    private int index;
    public boolean hasMore;

    public ArrayIterator(Object[] items, int size) {
        this.items = items;
        this.size = size;
        this.hasMore = size > 0;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        Object item = items[index++];
        hasMore = index < size;
        return item;
    }
}
