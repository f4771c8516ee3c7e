package api;

/**
 * Whether a form field is required or hidden.
 */
public enum FieldVisibility {
    REQUIRED,
    HIDDEN
}
