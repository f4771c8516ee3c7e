package app.order.tracking;

import java.util.function.Function;

/**
 * View getters of the trip info screen, by kind (3 status label, 4 price, 5 breakdown, 6 rating,
 * 7 distance, 8 time, 9 vehicle, 10 route map, 11 ETA, 12 driver section, 13 message button,
 * 14 phone, 15 name, 16 suffix, 17 trip layout, 18 header): the controllers that ViewFieldGetter's
 * kinds 0-19 read.
 */
public final class TripInfoBinders implements Function<Object, Object> {
    public final int kind;

    public TripInfoBinders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        return new ViewFieldGetter(kind).apply(view);
    }
}
