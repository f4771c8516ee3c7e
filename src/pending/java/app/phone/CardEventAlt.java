package app.phone;

import app.event.EnumEvent;

/**
 * A card event type distinct from CardEvent; it also just forwards to EnumEvent.
 */
public final class CardEventAlt extends EnumEvent {

    public CardEventAlt(Enum type, Object data) {
        super(type, data);
    }
}
