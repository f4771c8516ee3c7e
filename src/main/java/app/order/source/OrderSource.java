package app.order.source;

/** Where the trip syncer reads the rider's orders: the stream of their changes and the current source. */
public interface OrderSource {
    w50.l stream();

    w50.l source();
}
