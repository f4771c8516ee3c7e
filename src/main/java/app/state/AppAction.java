package app.state;

/**
 * Action the main screen runs when it is next shown: leave the app.
 */
public enum AppAction {
    EXIT
}
