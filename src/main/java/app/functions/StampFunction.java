package app.functions;
import functions.Predicate;
import functions.Function;

import java.util.Optional;

/**
 * The map and filter steps of the pickup and destination edit streams, picked by kind.
 * Filters (7, 10, 11, 15, 16, 19) let through values that are present (not null, not an empty
 * Optional); 21 reads a search-feed update as "a search is going on"; the maps (6, 8, 9, 12, 13,
 * 17, 18, 20) unwrap a present Optional to its value and pass others on.
 */
public final class StampFunction implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public StampFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 21) {
            return isPresent(value);
        }
        if (value instanceof Optional && ((Optional<?>) value).isPresent()) {
            return ((Optional<?>) value).get();
        }
        return value;
    }

    @Override
    public boolean test(Object value) {
        return isPresent(value);
    }

    private static boolean isPresent(Object value) {
        if (value instanceof Optional) {
            return ((Optional<?>) value).isPresent();
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        return value != null;
    }
}
