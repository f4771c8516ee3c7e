package app.api;

/**
 * Outcome of a wallet top-up: done, failed, or waiting for the user to accept the fee.
 */
public enum TopUpStatus {
    SUCCEEDED,
    FAILED,
    CONFIRM_FEE_REQUIRED
}
