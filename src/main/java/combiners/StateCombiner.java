package combiners;

import java.util.function.BiFunction;

import kotlin.Pair;

/** Combines the latest values of two streams, chosen by kind: 19 pairs the checkout update with the availability value. */
public final class StateCombiner implements BiFunction<Object, Object, Object> {
    public final int kind;

    public StateCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 19:
                return new Pair<>(first, second);
            default:
                return null;
        }
    }
}
