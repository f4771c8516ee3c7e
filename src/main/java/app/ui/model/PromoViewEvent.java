package app.ui.model;

import action.ActionPayload;

/**
 * Promo view event: a kind (an enum constant) and the value that goes with it.
 */
public final class PromoViewEvent extends ActionPayload {
    public PromoViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
