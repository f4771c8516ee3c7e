package app.source;

import app.service.OrderStreamService;

/**
 * The source of an order's stream of updates, read through the order stream service; kind picks the stream (19: trip complete).
 * Its value is the stream's rating module, over the session's message registry that the client's updates arrive on.
 */
public final class OrderStreamSource extends app.lazy.LazyRef {
    public final OrderStreamService service;
    public final int kind;

    public OrderStreamSource(OrderStreamService service, int kind) {
        super(new app.module.RatingModule(((app.client.SessionOrderStreamClient) service.client).handlers));
        this.service = service;
        this.kind = kind;
    }
}
