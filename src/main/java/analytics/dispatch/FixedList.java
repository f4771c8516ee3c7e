package analytics.dispatch;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/** A list that never changes after it is built. */
public class FixedList<E> extends AbstractList<E> {
    private final Object[] elements;

    public FixedList(List<? extends E> elements) {
        this.elements = elements.toArray();
    }

    public static <E> FixedList<E> of(E... elements) {
        return new FixedList<>(java.util.Arrays.asList(elements));
    }

    public static <E> FixedList<E> empty() {
        return new FixedList<>(Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    /** Copies the elements into the array from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] target) {
        System.arraycopy(elements, 0, target, 0, elements.length);
        return elements.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListIterator<E> listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
