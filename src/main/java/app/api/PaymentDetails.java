package app.api;

import app.message.Address2;

/** A payment gateway's details as a payment option shows them: its id, handler, label and description. */
public final class PaymentDetails {
    public Address2 address;
    public Handler2 handler;
    public String label;
    public String description;
}
