package app.state;

import app.streams.OrderStreams;

/**
 * The state behind the menu's order entry: the streams of the current order and request; as a
 * supplier, the wallet settings the menu reads (settings, a Supplier of their stream).
 */
public final class OrderStateHolder implements java.util.function.Supplier<Object> {
    public final OrderStreams streams;
    public final java.util.function.Supplier<?> settings;

    public OrderStateHolder(OrderStreams streams, java.util.function.Supplier<?> settings) {
        this.streams = streams;
        this.settings = settings;
    }

    @Override
    public Object get() {
        return settings.get();
    }
}
