package xk;

import java.util.LinkedHashMap;

/**
 * A builder made over a source and its context (the kind says which form); f records one named
 * value at its index.
 */
public final class c_2 {
    public final int kind;
    public final Object source;
    public final Object context;
    /** The recorded values by index. */
    public final LinkedHashMap<Integer, Object> values = new LinkedHashMap<>();
    /** The recorded names by index. */
    public final LinkedHashMap<Integer, String> names = new LinkedHashMap<>();

    public c_2(int kind, Object source, Object context) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    public void f(String name, int index, Object value) {
        names.put(index, name);
        values.put(index, value);
    }
}
