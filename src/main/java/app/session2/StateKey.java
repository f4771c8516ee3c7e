package app.session2;

/**
 * A state a presenter can switch on or off on its screen.
 */
public enum StateKey {
    SHOW_PROGRESS
}
