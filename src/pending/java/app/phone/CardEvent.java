package app.phone;

import app.event.EnumEvent;

/**
 * Card event; all behaviour lives in EnumEvent, this only adds a type.
 */
public final class CardEvent extends EnumEvent {
    public CardEvent(Enum type, Object data) {
        super(type, data);
    }
}
