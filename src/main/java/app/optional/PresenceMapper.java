package app.optional;

import java.util.Optional;
import java.util.function.Function;

/** Maps an Optional to whether it holds a value (kind 2: the wallet screen's selected address). */
public final class PresenceMapper implements Function<Object, Object> {
    public final int kind;

    public PresenceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value instanceof Optional && ((Optional<?>) value).isPresent();
    }
}
