package app.validation;

import app.order2.PassengerOrder;
import java.util.Objects;
import java.util.function.Predicate;

/** Lets through only the updates of one order: those with the same order id. The kind is kept as given. */
public final class OrderMatcher implements Predicate<Object> {
    public final PassengerOrder order;
    public final int kind;

    public OrderMatcher(PassengerOrder order, int kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value instanceof PassengerOrder && Objects.equals(((PassengerOrder) value).getId(), order.getId());
    }
}
