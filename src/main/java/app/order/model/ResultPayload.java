package app.order.model;

/** What an order submission goes on with: the id of the order (or request) its steps and result belong to. */
public final class ResultPayload {

    public final Object id;

    public ResultPayload(Object id) {
        this.id = id;
    }
}
