package app.dispatch;

import java.util.Arrays;

/** A growable stack kept in an array: elements[0 until size] are the entries, oldest first. */
public final class ArrayStack {
    public Object[] elements = new Object[8];
    public int size;

    public void push(Object value) {
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = value;
    }
}
