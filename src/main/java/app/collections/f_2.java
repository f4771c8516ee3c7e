package app.collections;

/**
 * A read-only indexed sequence: b() is its size and get(i) its element at i.
 */
public interface f_2 {
    int b();

    Object get(int index);
}
