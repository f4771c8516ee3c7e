package app.counter;

import java.util.HashMap;

/**
 * Numbers the addresses of a list as they are added: indexMap maps each address to its index and
 * count is the next index. pending holds an address asked for before it was listed; callback gets
 * the index once it is known.
 */
public final class Counter {
    public final Object callback;
    public final HashMap<Object, Integer> indexMap = new HashMap<>();
    public int count;
    public Object pending;

    public Counter(Object callback) {
        this.callback = callback;
    }
}
