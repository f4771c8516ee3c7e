package app.phone;

import app.event.EnumEvent;

/**
 * Session event; eventType and data go unchanged to EnumEvent.
 */
public final class SessionEvent extends EnumEvent {
    public SessionEvent(Enum eventType, Object data) {
        super(eventType, data);
    }
}
