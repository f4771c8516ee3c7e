package app.phone;

import action.ActionPayload;

/**
 * Card selection event; a separate type that forwards to ActionPayload.
 */
public final class CardSelectEvent extends ActionPayload {

    public CardSelectEvent(Enum type, Object data) {
        super(type, data);
    }
}
