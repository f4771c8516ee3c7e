package app.event;

import action.ActionPayload;

/**
 * Bonus event: a kind (an enum constant) and the value that goes with it.
 */
public final class BonusEvent extends ActionPayload {
    public BonusEvent(Enum type, Object data) {
        super(type, data);
    }
}
