package app.actions;

/**
 * Screen-level actions carried by a ScreenEvent.
 */
public enum ScreenAction {
    EXIT
}
