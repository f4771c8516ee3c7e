package app.events;

/**
 * Permission events: ask the system for the needed permissions.
 */
public enum PermissionEventKind {
    REQUEST_PERMISSIONS
}
