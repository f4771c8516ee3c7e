package app.api;

import app.message.Address2;

/** The server's news of a payment (message id 250): the order it belongs to and the payment. */
public class PaymentUpdate {
    public Address2 orderId;
    public Payment payment;
}
