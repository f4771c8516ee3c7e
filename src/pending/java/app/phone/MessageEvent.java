package app.phone;

import app.event.EnumEvent;

/**
 * Message event wrapper; no fields of its own beyond EnumEvent's.
 */
public final class MessageEvent extends EnumEvent {
    public MessageEvent(Enum type, Object data) {
        super(type, data);
    }
}
