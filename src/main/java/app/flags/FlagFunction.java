package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import kotlin.Pair;

/**
 * Raises its flag when a value goes by: as a consumer it marks that a stored value was seen; as
 * the combiner of two streams it marks that both gave a value and pairs the two latest values.
 */
public final class FlagFunction implements Consumer<Object>, BiFunction<Object, Object, Object> {
    public final AtomicBoolean flag;

    public FlagFunction(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public void accept(Object value) {
        flag.set(true);
    }

    @Override
    public Object apply(Object first, Object second) {
        flag.set(true);
        return new Pair<>(first, second);
    }
}
