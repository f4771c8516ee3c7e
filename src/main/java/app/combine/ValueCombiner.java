package app.combine;

import java.util.function.BiFunction;

import app.util.Pair;

/**
 * Pairs the latest values of two streams for the next step (kind 10: the wallet state with the
 * merchants' changes).
 */
public final class ValueCombiner implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ValueCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return new Pair(first, second);
    }
}
