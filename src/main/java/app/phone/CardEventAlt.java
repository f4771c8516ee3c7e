package app.phone;

import action.ActionPayload;

/**
 * A card event type distinct from CardEvent; it also just forwards to ActionPayload.
 */
public final class CardEventAlt extends ActionPayload {

    public CardEventAlt(Enum type, Object data) {
        super(type, data);
    }
}
