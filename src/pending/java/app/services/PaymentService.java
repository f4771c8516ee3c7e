package app.services;

import app.errors.ErrorMapper;
import app.network.ApiClient;

/**
 * The payment accounts' server access: the API client that sends the payment account requests and
 * the error mapper that turns their failures into the app's errors.
 */
public final class PaymentService {
    public final ApiClient client;
    public final ErrorMapper errorMapper;

    public PaymentService(ApiClient client, ErrorMapper errorMapper) {
        this.client = client;
        this.errorMapper = errorMapper;
    }
}
