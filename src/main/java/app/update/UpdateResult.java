package app.update;

/**
 * How an in-app update request ended: updated, still updating, or cancelled by the user.
 */
public enum UpdateResult {
    UPDATED,
    UPDATING,
    USER_CANCELLED
}
