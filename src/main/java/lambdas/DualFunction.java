package lambdas;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A one- and a two-argument function at once (one step object serves both map and combine);
 * andThen is declared once for both.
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
