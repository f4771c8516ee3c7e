package screens;

/**
 * Why the main screen is closing.
 */
public enum CloseReason {
    EXIT
}
