package app.event;

import action.ActionPayload;

/**
 * Payment method event: a kind (an enum constant) and the value that goes with it.
 */
public final class PaymentMethodEvent extends ActionPayload {
    public PaymentMethodEvent(Enum type, Object data) {
        super(type, data);
    }
}
