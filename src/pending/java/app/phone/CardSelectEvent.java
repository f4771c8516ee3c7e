package app.phone;

import app.event.EnumEvent;

/**
 * Card selection event; a separate type that forwards to EnumEvent.
 */
public final class CardSelectEvent extends EnumEvent {

    public CardSelectEvent(Enum type, Object data) {
        super(type, data);
    }
}
