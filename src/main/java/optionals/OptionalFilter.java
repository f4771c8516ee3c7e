package optionals;

import java.util.Optional;
import java.util.function.Predicate;

/** Kind 0: keeps a mapped value unless the mapping gave nothing (null or an empty Optional). */
public final class OptionalFilter implements Predicate<Object> {
    public final int kind;

    public OptionalFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null && !(value instanceof Optional && !((Optional<?>) value).isPresent());
    }
}
