package reactive;

import java.util.function.Function;

/**
 * Maps a stream value to another value.
 */
public interface ValueFunction extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
