package app.api;

/**
 * Whether an order setting (such as several stops) is required, optional or not allowed.
 */
public enum Requirement {
    NOT_ALLOWED,
    OPTIONAL,
    REQUIRED
}
