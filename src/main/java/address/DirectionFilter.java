package address;

import java.util.Objects;
import java.util.function.Predicate;

/** Keeps the route direction that matches the one selected now (kind 0: by equality). */
public final class DirectionFilter implements Predicate<Object> {
    public final Object current;
    public final int kind;

    public DirectionFilter(Object current, int kind) {
        this.current = current;
        this.kind = kind;
    }

    @Override
    public boolean test(Object direction) {
        return Objects.equals(direction, current);
    }
}
