package orders;

import app.network.ApiClient;

/** The orders part of the server API: order requests (such as preparing an order) go through service. */
public final class OrdersClient {
    public final ApiClient service;

    public OrdersClient(ApiClient service) {
        this.service = service;
    }
}
