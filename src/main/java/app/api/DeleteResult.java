package app.api;

/**
 * Result of deleting an account on the server.
 */
public enum DeleteResult {
    OK,
    FAILED
}
