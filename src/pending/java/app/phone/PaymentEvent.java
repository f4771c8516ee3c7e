package app.phone;

import app.event.EnumEvent;

/**
 * Payment event; passes type and data to EnumEvent unchanged.
 */
public final class PaymentEvent extends EnumEvent {
    public PaymentEvent(Enum type, Object data) {
        super(type, data);
    }
}
