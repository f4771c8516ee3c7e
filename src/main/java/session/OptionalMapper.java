package session;

import app.callbacks.Binder;
import java.util.Optional;
import java.util.function.Function;

/**
 * Kind 5: sends each value through binder as the payload of event (an Optional gives its value, or
 * null when empty), and gives what the binder returns.
 */
public final class OptionalMapper implements Function<Object, Object> {
    public final Binder binder;
    public final Object event;
    public final int kind;

    public OptionalMapper(Binder binder, Object event, int kind) {
        this.binder = binder;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Object payload = value instanceof Optional ? ((Optional<?>) value).orElse(null) : value;
        return binder.dispatch(event, payload);
    }
}
