package app.api;

/** The order that is being created, to which pending order events are matched (by identity). */
public final class PendingOrder {
}
