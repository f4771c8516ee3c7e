package app.order;

import java.util.function.Function;

/**
 * The order screen's view getters and item mappers, by kind: 0 payment summary, 1 note, 2 confirm
 * button, 3 price, 4 high-demand button (the bound view is the one shown); 5 and 6 hand on the
 * clicked or selected service class (its position), unchanged.
 */
public final class OrderFunctions implements Function<Object, Object> {
    public final int kind;

    public OrderFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // The views (the screen's OrderSummaryFactory kinds): payment text, payment hint, order button (set pickup),
        // fee hint, toolbar button.
        return kind < 5 ? new app.customer.ui.OrderSummaryFactory((com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity) value,
                new int[]{21, 1, 3, 4, 2}[kind]).invoke() : value;
    }
}
