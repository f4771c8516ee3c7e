package mappers;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Forwards each value to an events consumer and hands it on unchanged (kind 11: a saved payment
 * account's response to the gateway's account events).
 */
public final class EventForwarder implements Function<Object, Object> {
    public final Consumer<Object> events;
    public final int kind;

    public EventForwarder(Consumer<Object> events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        events.accept(value);
        return value;
    }
}
