package app.events;

import action.ActionPayload;

/** A change of the user's payment cards, as the card store announces it: the kind of change and its data. */
public final class CardEvent extends ActionPayload {
    public CardEvent(Enum type, Object data) {
        super(type, data);
    }
}
