package app.event;

import action.ActionPayload;

/**
 * Enum object event: a kind (an enum constant) and the value that goes with it.
 */
public final class EnumObjectEvent extends ActionPayload {
    public EnumObjectEvent(Enum type, Object data) {
        super(type, data);
    }
}
