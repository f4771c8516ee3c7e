package app.events;

/**
 * Events of the 3-D Secure screen, handled by ordinal: ask to cancel, open a route the page asked for, or go back.
 */
public enum ThreeDsEventType {
    CANCEL,
    OPEN_ROUTE,
    BACK
}
