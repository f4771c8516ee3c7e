package app.event;

import action.ActionPayload;

/**
 * Dismiss event: a kind (an enum constant) and the value that goes with it.
 */
public final class DismissEvent extends ActionPayload {
    public DismissEvent(Enum type, Object data) {
        super(type, data);
    }
}
