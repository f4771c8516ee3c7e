package text;

/**
 * Looks a text up and gives what it maps to (for example a localized string for a key).
 */
public interface TextLookup {
    String lookup(String text);
}
