package app.phone;

import app.event.EnumEvent;

/**
 * Email event; the constructor only forwards, so any Enum type is accepted.
 */
public final class EmailEvent extends EnumEvent {
    public EmailEvent(Enum type, Object data) {
        super(type, data);
    }
}
