package app.intents;

/**
 * Stop events of a screen.
 */
public enum StopKind {
    EXIT
}
