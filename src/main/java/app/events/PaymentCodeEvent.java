package app.events;

import action.ActionPayload;

/**
 * A view event of the payment-with-code screen: the action and its value.
 */
public final class PaymentCodeEvent extends ActionPayload {
    public PaymentCodeEvent(Enum type, Object data) {
        super(type, data);
    }
}
