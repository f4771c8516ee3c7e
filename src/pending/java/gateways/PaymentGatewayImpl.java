package gateways;

import app.network.ApiClient;
import gateway.PaymentGateway;

/**
 * The payment gateway that saves linked accounts on the server: account requests (such as saving
 * an account's encrypted token) go through service.
 */
public final class PaymentGatewayImpl extends PaymentGateway {
    public final ApiClient service;

    public PaymentGatewayImpl(ApiClient service) {
        this.service = service;
    }
}
