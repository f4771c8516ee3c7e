package cardevents;

import action.ActionPayload;

/** An action of the card entry screen (a CardAction) with its payload. */
public final class CardActionEvent extends ActionPayload {
    public CardActionEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
