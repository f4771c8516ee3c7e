package updates;

/**
 * How the in-app update flow ended. The order matters: the first constant means the user cancelled.
 */
public enum UpdateFlowResult {
    CANCELLED,
    ACCEPTED,
    FAILED
}
