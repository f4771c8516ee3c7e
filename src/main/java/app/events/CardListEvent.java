package app.events;

import action.ActionPayload;

/**
 * A view event of the notification card list: the action and its value.
 */
public final class CardListEvent extends ActionPayload {
    public CardListEvent(Enum type, Object data) {
        super(type, data);
    }
}
