package app.intents;

/**
 * Exit events of a screen.
 */
public enum ExitKind {
    EXIT
}
