package app.phone;

import app.event.EnumEvent;

/**
 * Chat event; type and data are passed to EnumEvent with no checks.
 */
public final class ChatEvent extends EnumEvent {
    public ChatEvent(Enum type, Object data) {
        super(type, data);
    }
}
