package cardform;

import action.ActionPayload;

/**
 * An event of the card form: its CardInputEventType and its value.
 */
public final class CardInputEvent extends ActionPayload {
    public CardInputEvent(Enum type, Object value) {
        super(type, value);
    }
}
