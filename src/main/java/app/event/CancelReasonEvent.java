package app.event;

import action.ActionPayload;

/**
 * Cancel reason event: a kind (an enum constant) and the value that goes with it.
 */
public final class CancelReasonEvent extends ActionPayload {
    public CancelReasonEvent(Enum type, Object data) {
        super(type, data);
    }
}
