package app.dispatch;

/** The service component's event dispatcher, which the order stream pairs with its handler registry. */
public interface EventDispatcher {
}
