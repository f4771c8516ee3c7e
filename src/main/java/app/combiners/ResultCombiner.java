package app.combiners;

import java.util.function.BiFunction;

import app.util3.MapEntry;

/**
 * Combines the latest values of two streams, by kind. Kind 26: the coupons and the order they are
 * for become one entry (key: the coupons, value: the order).
 */
public final class ResultCombiner implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ResultCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return new MapEntry(first, second);
    }
}
