package model;

import app.api.Handler2;

/** A payment of an order as it is about to be made: how it is paid (mode) and with which method. */
public final class OrderPayment {
    public final Handler2 mode;
    public final Object method;

    public OrderPayment(Handler2 mode, Object method) {
        this.mode = mode;
        this.method = method;
    }
}
