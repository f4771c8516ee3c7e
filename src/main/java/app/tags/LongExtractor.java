package app.tags;

/**
 * The predefined tags of a saved place; the order matters (0 is HOME, 1 is WORK).
 */
public enum LongExtractor {
    HOME,
    WORK
}
