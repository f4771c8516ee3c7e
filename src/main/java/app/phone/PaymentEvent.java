package app.phone;

import action.ActionPayload;

/**
 * Payment event; passes type and data to ActionPayload unchanged.
 */
public final class PaymentEvent extends ActionPayload {
    public PaymentEvent(Enum type, Object data) {
        super(type, data);
    }
}
