package api;

/**
 * Result of asking for a verification code.
 */
public enum CodeSendStatus {
    ALREADY_SENT
}
