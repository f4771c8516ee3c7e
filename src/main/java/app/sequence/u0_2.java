package app.sequence;

import java.util.Arrays;

/** A map from int keys to values kept in two arrays sorted by key: a the keys, b the values, c the size. */
public final class u0_2 {
    public int[] a = new int[4];
    public Object[] b = new Object[4];
    public int c;

    /** The value at the given index (0 until c). */
    public Object g(int index) {
        if (index < 0 || index >= c) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return b[index];
    }

    /** The value stored under key, or null. */
    public Object get(int key) {
        int index = Arrays.binarySearch(a, 0, c, key);
        return index >= 0 ? b[index] : null;
    }

    /** Stores value under key, replacing any value there. */
    public void put(int key, Object value) {
        int index = Arrays.binarySearch(a, 0, c, key);
        if (index >= 0) {
            b[index] = value;
            return;
        }
        index = ~index;
        if (c == a.length) {
            a = Arrays.copyOf(a, c * 2);
            b = Arrays.copyOf(b, c * 2);
        }
        System.arraycopy(a, index, a, index + 1, c - index);
        System.arraycopy(b, index, b, index + 1, c - index);
        a[index] = key;
        b[index] = value;
        c++;
    }
}
