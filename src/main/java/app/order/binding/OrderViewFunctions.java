package app.order.binding;

import java.util.function.Function;

/**
 * View getters of the order screen (CustomerOrderSummaryActivity), by kind (17 back button, 18 route, 19 pickup,
 * 20 add stop (the set-destination row), 21 destination, 22 add-stop button, 23 stops, 24 service classes, 25 services
 * progress, 26 time button, 27 time, 28 selection (the payment icon), 29 payment button): each is the screen's view
 * of its OrderSummaryFactory kind.
 */
public final class OrderViewFunctions implements Function<Object, Object> {
    public final int kind;

    public OrderViewFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        return new app.customer.ui.OrderSummaryFactory((com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity) view, KINDS[kind - 17]).invoke();
    }

    private static final int[] KINDS = {0, 6, 8, 12, 14, 11, 9, 15, 4, 17, 18, 19, 20};
}
