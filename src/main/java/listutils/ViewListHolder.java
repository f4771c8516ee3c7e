/*
 * Joins a list and an array into one read-only list, reading both in place on every access, so
 * later changes to either show through.
 */
package listutils;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only list made of a list followed by an array, without copying either (kind 1).
 */
public final class ViewListHolder<T> extends AbstractList<T> {
    public final List<? extends T> first;
    public final T[] second;
    public final int kind;

    public ViewListHolder(List<? extends T> first, T[] second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public T get(int index) {
        int size = first.size();
        if (index < 0 || index >= size + second.length) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size());
        }
        // Indexes past the list fall into the array: with a list of 2 and an array of 3, index 3
        // reads second[1].
        return index < size ? first.get(index) : second[index - size];
    }

    @Override
    public int size() {
        return first.size() + second.length;
    }
}
