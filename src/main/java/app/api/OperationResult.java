package app.api;

/**
 * Result of a notification operation; ERROR stands for a call that failed.
 */
public enum OperationResult {
    OK,
    ERROR
}
