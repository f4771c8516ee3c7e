package lookup;

/** Gives the value listed for a text (a name or key), or null when it has none. */
public interface LookupTable {
    String lookup(String text);
}
