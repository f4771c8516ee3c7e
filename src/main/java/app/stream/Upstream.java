package app.stream;

import java.util.function.Function;

/**
 * Where a MessageStream reads its message from: apply reads the stored message with the parser given,
 * or answers null when none is stored.
 */
public interface Upstream extends Function<Object, Object> {
}
