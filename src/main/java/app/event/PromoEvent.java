package app.event;

import action.ActionPayload;

/**
 * Promo event: a kind (an enum constant) and the value that goes with it.
 */
public final class PromoEvent extends ActionPayload {
    public PromoEvent(Enum type, Object data) {
        super(type, data);
    }
}
