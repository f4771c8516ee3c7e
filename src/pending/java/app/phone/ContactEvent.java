package app.phone;

import app.event.EnumEvent;

/**
 * Contact event wrapper; the constructor accepts any Enum type and data.
 */
public final class ContactEvent extends EnumEvent {
    public ContactEvent(Enum type, Object data) {
        super(type, data);
    }
}
