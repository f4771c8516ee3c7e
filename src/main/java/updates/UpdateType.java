package updates;

/**
 * How an app update is offered: the user may keep using the app, or must update first.
 */
public enum UpdateType {
    FLEXIBLE,
    REQUIRED
}
