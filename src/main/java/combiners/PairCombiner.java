package combiners;

import app.util3.MapEntry;

/**
 * Combines the latest values of two streams into one pair (first as key, second as value). The
 * kind is kept as given.
 */
public final class PairCombiner implements java.util.function.BiFunction<Object, Object, Object>,
        io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return new MapEntry(first, second);
    }
}
