package app.actions;

import action.ActionPayload;

/** A view action of the secondary login screen. */
public final class SecondaryScreenAction extends ActionPayload {
    public SecondaryScreenAction(SecondaryScreenActionType type, Object value) {
        super(type, value);
    }
}
