package events;

import action.ActionPayload;

/**
 * Promo code screen event: a kind (an enum constant) and the value that goes with it.
 */
public final class PromoCodeEvent extends ActionPayload {
    public PromoCodeEvent(Enum type, Object data) {
        super(type, data);
    }
}
