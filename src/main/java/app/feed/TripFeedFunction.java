package app.feed;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The steps of the order's trip feed (the selected driver's info), picked by kind: 8 reads the
 * selected driver, 9 combines it with the latest location (each new location gives the driver
 * again; see asCombiner), 10 the transform of the combined stream. The callers show no field read,
 * so values are handed on as they are.
 */
public final class TripFeedFunction implements Function<Object, Object> {
    public final int kind;

    public TripFeedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    /** Kind 9 as the combiner of the driver and location streams (Java can't be a Function and a BiFunction at once). */
    public BiFunction<Object, Object, Object> asCombiner() {
        return (driver, location) -> driver;
    }
}
