package app.message;

/** The options a passenger set on an order draft, sent with the order request. */
public interface OrderOptions {
}
