package app.phone;

import app.event.EnumEvent;

/**
 * Forwards type and data to EnumEvent unchanged and adds no fields.
 */
public final class InputErrorEvent extends EnumEvent {
    public InputErrorEvent(Enum type, Object data) {
        super(type, data);
    }
}
