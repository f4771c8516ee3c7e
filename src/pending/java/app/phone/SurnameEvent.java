package app.phone;

import app.event.EnumEvent;

/**
 * Surname event; the type and data go to EnumEvent as passed.
 */
public final class SurnameEvent extends EnumEvent {
    public SurnameEvent(Enum type, Object data) {
        super(type, data);
    }
}
