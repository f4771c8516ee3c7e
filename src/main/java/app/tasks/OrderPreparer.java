package app.tasks;

/** Prepares an order on the server before it is placed, through the orders client. */
public class OrderPreparer {
    public final orders.OrdersClient ordersClient;

    public OrderPreparer(orders.OrdersClient ordersClient) {
        this.ordersClient = ordersClient;
    }
}
