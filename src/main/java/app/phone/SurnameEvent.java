package app.phone;

import action.ActionPayload;

/**
 * Surname event; the type and data go to ActionPayload as passed.
 */
public final class SurnameEvent extends ActionPayload {
    public SurnameEvent(Enum type, Object data) {
        super(type, data);
    }
}
