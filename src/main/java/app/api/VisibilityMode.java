package app.api;

/**
 * Whether a form field is hidden, may be filled in, or must be filled in.
 */
public enum VisibilityMode {
    HIDDEN,
    OPTIONAL,
    REQUIRED
}
