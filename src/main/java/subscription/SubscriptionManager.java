package subscription;

/** Keeps the subscriptions of a graph node's links; the link helper holds it as its state. */
public class SubscriptionManager {
}
