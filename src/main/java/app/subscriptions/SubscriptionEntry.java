package app.subscriptions;

/** One subscription kept in a subscription registry, with the dispatcher that feeds it. */
public final class SubscriptionEntry {
    public final Object registry;
    public final Object subscription;
    public final Object dispatcher;

    public SubscriptionEntry(Object registry, Object subscription, Object dispatcher) {
        this.registry = registry;
        this.subscription = subscription;
        this.dispatcher = dispatcher;
    }
}
