package app.intents;

/**
 * Commands of the selection form.
 */
public enum SelectionCommand {
    EXIT
}
