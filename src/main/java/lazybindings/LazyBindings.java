package lazybindings;

/** A view holder whose view bindings are made the first time they are used. */
public interface LazyBindings extends app.order.tracking.OrderTrackingIntent {
}
