package app.api;

/**
 * The server's answer to an order change: whether the order was updated.
 */
public final class OrderUpdateResponse {
    public boolean updated;
}
