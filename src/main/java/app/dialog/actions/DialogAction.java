package app.dialog.actions;

/**
 * A dialog button's action, told apart by kind (for example 21 dismisses). The handler compares
 * the instance it was given, so each button gets its own.
 */
public final class DialogAction {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }
}
