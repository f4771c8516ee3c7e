package checkout;

import gateway.PaymentGateway;

/** Pays an order's payment; native Apple Pay goes through the gateway's prepare step first. */
public final class OrderPaymentHandler {
    public final PaymentGateway gateway;

    public OrderPaymentHandler(PaymentGateway gateway) {
        this.gateway = gateway;
    }
}
