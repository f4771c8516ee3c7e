package app.phone;

import app.event.EnumEvent;

/**
 * Confirm event wrapper; it keeps no state of its own.
 */
public final class ConfirmEvent extends EnumEvent {
    public ConfirmEvent(Enum type, Object data) {
        super(type, data);
    }
}
