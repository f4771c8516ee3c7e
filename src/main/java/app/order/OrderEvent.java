package app.order;

/** An event about an order on the main screen; it starts the screen's loading state. */
public class OrderEvent {
}
