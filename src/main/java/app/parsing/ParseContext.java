package app.parsing;

/** Where configuration pointers (names of shared entries, such as DNS subnets and sources) are resolved. */
public interface ParseContext {
    /** The entry registered under name, or null when there is none. */
    Object resolve(String name);
}
