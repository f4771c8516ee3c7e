package events;

import action.ActionPayload;

/** Base of the screen events in app.ui.model: an enum saying what happened and an optional value. */
public abstract class UiEvent extends ActionPayload {
    public UiEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
