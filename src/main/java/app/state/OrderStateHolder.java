package app.state;

import app.streams.OrderStreams;

/** The state behind the menu's order entry: the streams of the current order and request. */
public final class OrderStateHolder {
    public final OrderStreams streams;

    public OrderStateHolder(OrderStreams streams) {
        this.streams = streams;
    }
}
