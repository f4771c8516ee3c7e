package z80;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Collects one function's predefined enhancement: its parameters and return type, each a JVM type
 * descriptor with its qualifiers. The owner turns it into a signature entry.
 */
public final class o_2 {
    public final Object owner;
    public final String name;
    /** The language version the enhancement turns into errors from, or null. */
    public final String a;
    /** Parameters: (descriptor, qualifiers). */
    public final ArrayList<Pair<String, Object>> b = new ArrayList<>();
    /** Return type: (descriptor, qualifiers); void until set. */
    public Pair<String, Object> c = new Pair<>("V", null);

    public o_2(Object owner, String name, String a) {
        this.owner = owner;
        this.name = name;
        this.a = a;
    }
}
