package app.ui.model;

import action.ActionPayload;

/**
 * Stops event: a kind (an enum constant) and the value that goes with it.
 */
public final class StopsEvent extends ActionPayload {
    public StopsEvent(Enum type, Object data) {
        super(type, data);
    }
}
