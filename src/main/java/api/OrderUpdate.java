package api;

import app.api.PaymentOrder;

/** A new state of one order, pushed by the server. */
public class OrderUpdate {
    public PaymentOrder order;
}
