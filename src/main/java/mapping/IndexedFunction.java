package mapping;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * A step picked by kind over the payment cache's updates: 15 makes each update an Optional (an
 * Optional stays as it is); 16 keeps only the present ones.
 */
public final class IndexedFunction implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 15) {
            return value instanceof Optional ? value : Optional.ofNullable(value);
        }
        return value;
    }

    @Override
    public boolean test(Object value) {
        return value instanceof Optional ? ((Optional<?>) value).isPresent() : value != null;
    }
}
