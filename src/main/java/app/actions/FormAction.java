package app.actions;

import action.ActionPayload;

/** Form event: a FormActionType and the value that goes with it. */
public final class FormAction extends ActionPayload {
    public FormAction(FormActionType type, Object data) {
        super(type, data);
    }
}
