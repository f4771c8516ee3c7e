package app.service;

import app.client.OrderStreamClient;

/** The service side of the order stream: the client whose connection carries the order's updates. */
public final class OrderStreamService {
    public final OrderStreamClient client;

    public OrderStreamService(OrderStreamClient client) {
        this.client = client;
    }
}
