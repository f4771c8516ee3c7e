package app.presenters;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import reactive.ActivityObservable;

/**
 * The steps of the order details screen's two update pipelines, bound to its presenter; kind
 * picks the role. The callers show no work of their own for the steps, so each does the least:
 * 6 (filter) passes a non-null value; 7 (flat-map) follows the value alone; 0 and 8 (maps) hand the
 * value on; 1, 2, 3, 5, 9 and 10 (consumers) keep the last value they saw.
 */
public final class OrderDetailsCallback implements Consumer<Object>, Function<Object, Object>, Predicate<Object> {
    public final OrderDetailsPresenter presenter;
    public final int kind;
    public volatile Object last;

    public OrderDetailsCallback(OrderDetailsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 7) {
            return ActivityObservable.just(value);
        }
        return value;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
