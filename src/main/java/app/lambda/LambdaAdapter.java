package app.lambda;

import java.util.function.Function;

import functions.Combiner;

/**
 * Adapts a two-value combiner to the array form that combine-latest calls: kind 11 passes the
 * array's first two values (the latest of each source) to the combiner.
 */
public final class LambdaAdapter implements Function<Object[], Object>, io.reactivex.rxjava3.functions.Function<Object[], Object> {
    public final Combiner combiner;
    public final int kind;

    public LambdaAdapter(Combiner combiner, int kind) {
        this.combiner = combiner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object[] values) {
        if (values.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
        return combiner.apply(values[0], values[1]);
    }
}
