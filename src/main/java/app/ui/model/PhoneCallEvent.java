package app.ui.model;

import action.ActionPayload;

/**
 * Phone call event: a kind (an enum constant) and the value that goes with it.
 */
public final class PhoneCallEvent extends ActionPayload {
    public PhoneCallEvent(Enum type, Object data) {
        super(type, data);
    }
}
