package app.callbacks;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * One stream step chosen by kind: 0 keeps the values that are present (the current order or request),
 * 1 unwraps a present Optional to its value, 20 and 22 answer whether the merchant/wallet value is
 * present (an Optional with a value, a non-empty collection, TRUE or any other non-null value).
 */
public final class SelectorFunction implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return test(value);
            case 1:
                return value instanceof Optional ? ((Optional<?>) value).orElse(null) : value;
            case 20:
            case 22:
                return isPresent(value);
            default:
                return value;
        }
    }

    @Override
    public boolean test(Object value) {
        return isPresent(value);
    }

    private static boolean isPresent(Object value) {
        if (value instanceof Optional) {
            return ((Optional<?>) value).isPresent();
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null;
    }
}
