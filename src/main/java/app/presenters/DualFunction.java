package app.presenters;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A function of one value and of two values at once, for the stream helpers that serve both as a
 * mapper and as a combiner. Both roles declare andThen, so it is joined here: it chains either.
 */
public interface DualFunction<V> extends Function<Object, V>, BiFunction<Object, Object, V> {
    @Override
    default <W> DualFunction<W> andThen(Function<? super V, ? extends W> after) {
        DualFunction<V> self = this;
        return new DualFunction<W>() {
            @Override
            public W apply(Object value) {
                return after.apply(self.apply(value));
            }

            @Override
            public W apply(Object first, Object second) {
                return after.apply(self.apply(first, second));
            }
        };
    }
}
