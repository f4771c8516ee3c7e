package app.action;

import java.util.function.Supplier;

import app.transition.DialogAction;

/** One button of an action dialog or sheet: the button itself and the supplier of the event it sends. */
public final class ActionItem {
    public final Supplier<?> event;
    public final DialogAction action;

    public ActionItem(Supplier<?> event, DialogAction action) {
        this.event = event;
        this.action = action;
    }

    /** The button itself (DialogInfo's callers read it under this name). */
    public DialogAction getBaseAction() {
        return action;
    }
}
