package app.api;

/**
 * Whether the session's stored data was moved to the current format.
 */
public enum MigrationStatus {
    NOT_MIGRATED,
    MIGRATED
}
