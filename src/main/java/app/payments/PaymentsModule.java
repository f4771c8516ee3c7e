package app.payments;

/**
 * The payments module of the object graph. The graph only passes it to the providers it
 * configures and checks its type; it holds no state of its own.
 */
public final class PaymentsModule {
}
