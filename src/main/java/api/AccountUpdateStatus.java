package api;

/**
 * Result of an account update.
 */
public enum AccountUpdateStatus {
    UPDATED
}
