package app.filters;

import app.order2.PassengerOrder;
import java.util.function.Predicate;

/**
 * Kind 2: keeps the transitions of this very order object (compared by reference, as the order
 * screens do), so a screen reacts only to its own order.
 */
public final class OrderFunction implements Predicate<Object> {
    public final PassengerOrder order;
    public final int kind;

    public OrderFunction(PassengerOrder order, int kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value == order;
    }
}
