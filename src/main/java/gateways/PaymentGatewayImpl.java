package gateways;

import app.network.ApiClient;
import gateway.PaymentGateway;

/**
 * The payment gateway that saves linked accounts on the server: account requests (such as saving
 * an account's encrypted token) go through service.
 */
public final class PaymentGatewayImpl extends PaymentGateway {
    public final ApiClient service;
    /** The gateway's account events (such as a saved account's response), for whoever observes them. */
    public final bus.AccountEvents accountEvents = new bus.AccountEvents();

    public PaymentGatewayImpl(ApiClient service) {
        this.service = service;
    }
}
