package api;

/**
 * The kind of a driver or company document the app shows.
 */
public enum DocumentType {
    IDENTIFICATION,
    WASL
}
