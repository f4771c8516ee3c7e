package app.actions;

import action.ActionPayload;

/** A view action of the back-arrow confirmation screen. */
public final class ArrowScreenAction extends ActionPayload {
    public ArrowScreenAction(ArrowScreenActionType type, Object value) {
        super(type, value);
    }
}
