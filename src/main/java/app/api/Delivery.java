package app.api;

/** A delivery order, as the delivery screens report it to analytics. */
public final class Delivery {
}
