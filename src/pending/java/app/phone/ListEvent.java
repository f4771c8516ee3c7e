package app.phone;

import app.event.EnumEvent;

/**
 * List event wrapper; the constructor only calls the EnumEvent constructor.
 */
public final class ListEvent extends EnumEvent {
    public ListEvent(Enum type, Object data) {
        super(type, data);
    }
}
