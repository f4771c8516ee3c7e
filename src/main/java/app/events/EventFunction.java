package app.events;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * One step of the order-details streams, chosen by kind: 20, 23 and 25 keep only values that are
 * there (not null, not an empty Optional); 21 and 24 select the value an Optional holds (other
 * values pass as they are).
 */
public final class EventFunction implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public EventFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (value instanceof Optional) {
            return ((Optional<?>) value).isPresent();
        }
        return value != null;
    }

    @Override
    public Object apply(Object value) {
        if (value instanceof Optional) {
            return ((Optional<?>) value).orElse(null);
        }
        return value;
    }
}
