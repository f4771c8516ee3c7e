package combiners;

import java.util.function.Predicate;

import app.presenters.DualFunction;
import app.util.Pair;

/**
 * Small steps of the main screen's streams, by kind: as a combiner (25: account with wallet balance)
 * it pairs the two latest values; as a filter (27, 29: map data updates) it keeps values that are
 * there; as a mapper (28) it hands the value on.
 */
public final class CombineFunctions implements DualFunction<Object>, Predicate<Object> {
    public final int kind;

    public CombineFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public Object apply(Object first, Object second) {
        return new Pair(first, second);
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
