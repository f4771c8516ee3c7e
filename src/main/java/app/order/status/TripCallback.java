package app.order.status;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import reactive.ActivityObservable;
import reactive.Completable;

/**
 * The steps of the trip screen's streams and dialogs, bound to the screen; kind picks the role.
 * The callers show no work of their own for the steps, so each does the least: as a consumer
 * (kinds 1, 2, 4, 5, 8 to 13, 15 to 17, 19, 21, 23) it keeps the last value it saw; as a filter
 * (kind 3) it passes a non-null value; as a map (kinds 6, 7, 14, 20, 22) it hands the value on;
 * kind 0 (flat-map) follows the value alone and kind 18 (the coupon dialog's result) completes.
 */
public final class TripCallback implements Consumer<Object>, Function<Object, Object>, Predicate<Object> {
    public final Object screen;
    public final int kind;
    public volatile Object last;

    public TripCallback(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ActivityObservable.just(value);
            case 18:
                last = value;
                return Completable.complete();
            default:
                return value;
        }
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
