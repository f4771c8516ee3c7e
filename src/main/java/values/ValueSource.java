package values;

/** Marks an object that can stand as a value source; it adds no members of its own. */
public interface ValueSource {
}
