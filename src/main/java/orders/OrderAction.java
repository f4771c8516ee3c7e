package orders;

import app.order2.PassengerOrder;
import app.pricing2.PricingState;
import combined.CombinedValue;

import java.util.List;
import java.util.function.Function;

/**
 * Kind 3 (PricingMapper's fallback): the order's pricing, made of the combined value's item list
 * (FunctionAdapter 8's second) and the order's tariff. It has no server status, so it is not valid.
 */
public final class OrderAction implements Function<Object, Object> {
    public final PassengerOrder order;
    public final int kind;

    public OrderAction(PassengerOrder order, int kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        List items = (List) ((CombinedValue) value).second;
        return new PricingState(items, order.getOrderDetails().tariff, null);
    }
}
