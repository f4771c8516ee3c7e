package cardform;

import action.ActionPayload;

/**
 * An event of the card form: its CardFieldEventType and its value.
 */
public final class CardFieldEvent extends ActionPayload {
    public CardFieldEvent(Enum type, Object value) {
        super(type, value);
    }
}
