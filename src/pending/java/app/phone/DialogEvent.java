package app.phone;

import app.event.EnumEvent;

/**
 * Dialog event; it adds nothing to the EnumEvent it extends.
 */
public final class DialogEvent extends EnumEvent {

    public DialogEvent(Enum type, Object data) {
        super(type, data);
    }
}
