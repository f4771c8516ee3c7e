package app.intents;

/**
 * Close events of a screen.
 */
public enum CloseKind {
    EXIT
}
