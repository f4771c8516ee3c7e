package analytics.dispatch;

import java.util.AbstractSet;

/** A set that never changes after it is built. */
public abstract class FixedSet<E> extends AbstractSet<E> {

    /** Copies the elements into the array from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] target) {
        int i = 0;
        for (E element : this) {
            target[i++] = element;
        }
        return i;
    }

    @Override
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
