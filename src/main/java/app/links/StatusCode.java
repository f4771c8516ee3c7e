package app.links;

/**
 * The outcome of opening a link.
 */
public enum StatusCode {
    FAILED
}
