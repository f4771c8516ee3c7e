package app.orders;

import app.context.OrderContext;
import app.route.RouteInfo;

/**
 * Binds an order card of the order list: formatters give its money, dates and labels, the address
 * formatter its pickup and destination lines, resources the texts of its state.
 */
public final class OrderCardBinder {
    public final OrderContext formatters;
    public final Object addressFormatter;
    public final RouteInfo resources;

    public OrderCardBinder(OrderContext formatters, Object addressFormatter, RouteInfo resources) {
        this.formatters = formatters;
        this.addressFormatter = addressFormatter;
        this.resources = resources;
    }

    public RouteInfo resources() {
        return resources;
    }
}
