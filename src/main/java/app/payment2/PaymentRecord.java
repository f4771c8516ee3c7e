package app.payment2;

import app.api.Handler2;
import app.message.Address2;

/**
 * A payment method as the wallet lists it: its address, the option it belongs to, the handler
 * that pays with it, and its label and description.
 */
public class PaymentRecord {
    public final Address2 address;
    public final PaymentOption option;
    public final Handler2 handler;
    public final String label;
    public final String description;

    public PaymentRecord(Address2 address, PaymentOption option, Handler2 handler, String label, String description) {
        this.address = address;
        this.option = option;
        this.handler = handler;
        this.label = label;
        this.description = description;
    }
}
