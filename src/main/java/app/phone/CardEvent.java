package app.phone;

import action.ActionPayload;

/**
 * Card event; all behaviour lives in ActionPayload, this only adds a type.
 */
public final class CardEvent extends ActionPayload {
    public CardEvent(Enum type, Object data) {
        super(type, data);
    }
}
