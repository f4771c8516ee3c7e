package app.order;

import java.util.function.Consumer;

import app.order3.CreateOrderStream;

/**
 * Subscribes for the order stream to its replayed orders. Kind 0: being the first subscriber connects
 * the replay, so the orders are kept for later subscribers of the stream's scope; the values
 * themselves are read there, not here.
 */
public final class OrderStateConsumer implements Consumer<Object> {

    public final CreateOrderStream stream;
    public final int kind;

    public OrderStateConsumer(CreateOrderStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void accept(Object order) {
    }
}
