package app.actions;

/** What a dialog event asks for. */
public enum DialogAction {
    CLOSE_DIALOG
}
