package app.ui.model;

import action.ActionPayload;

/**
 * Exit event: a kind (an enum constant) and the value that goes with it.
 */
public final class ExitEvent extends ActionPayload {
    public ExitEvent(Enum type, Object data) {
        super(type, data);
    }
}
