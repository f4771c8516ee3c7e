package app.reactive.scheduler;

import java.util.Optional;
import java.util.function.Function;

/**
 * A mapping step picked by kind. 2: a stored value read as an Optional becomes the value itself,
 * an empty one the empty string (so a missing id compares as "none").
 */
public final class Scheduler implements Function<Object, Object> {
    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 2 && value instanceof Optional) {
            return ((Optional<?>) value).map(v -> (Object) v).orElse("");
        }
        return value;
    }
}
