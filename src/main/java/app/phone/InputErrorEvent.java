package app.phone;

import action.ActionPayload;

/**
 * Forwards type and data to ActionPayload unchanged and adds no fields.
 */
public final class InputErrorEvent extends ActionPayload {
    public InputErrorEvent(Enum type, Object data) {
        super(type, data);
    }
}
