package app.source;

import app.service.OrderStreamService;

/** The source of an order's stream of updates, read through the order stream service; kind picks the stream (19: trip complete). */
public final class OrderStreamSource {
    public final OrderStreamService service;
    public final int kind;

    public OrderStreamSource(OrderStreamService service, int kind) {
        this.service = service;
        this.kind = kind;
    }
}
