package app.api;

/**
 * Outcome the server reports for a request.
 */
public enum ResponseStatus {
    SUCCEEDED,
    FAILED
}
