package app.dialogactions;

import java.util.function.Supplier;

/** One button of a dialog described by a DialogInfo: the button shown and the supplier of the event it sends. */
public final class DialogAction {
    public final app.transition.DialogAction baseAction;
    public final Supplier<?> event;

    public DialogAction(app.transition.DialogAction baseAction, Supplier<?> event) {
        this.baseAction = baseAction;
        this.event = event;
    }
}
