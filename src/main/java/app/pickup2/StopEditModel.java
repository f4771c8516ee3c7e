package app.pickup2;

import app.order3.CreateOrderStream;

import java.util.function.Consumer;

/**
 * Edit model for an intermediate stop of the route: edited like the destination, but at the stop's
 * own store index (the index the waypoint screen was opened for).
 */
public final class StopEditModel extends DestinationEditModel {
    public final int index;

    public StopEditModel(Consumer consumer, CreateOrderStream store, int index, Runnable callback) {
        super(consumer, store, callback);
        this.index = index;
    }

    @Override
    public final int getIndex() {
        return index;
    }
}
