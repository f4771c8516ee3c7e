package dispatch;

import subscribers.RolloutsSubscriber;

/**
 * Tells one subscriber about a published state when run (on the publisher's executor); kind 1 hands
 * a rollouts subscriber the rollouts state of the configuration now published.
 */
public final class SubscriberNotifier implements Runnable {
    public final RolloutsSubscriber subscriber;
    public final Object state;
    public final int kind;

    public SubscriberNotifier(RolloutsSubscriber subscriber, Object state, int kind) {
        this.subscriber = subscriber;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        subscriber.onRolloutsStateChanged(state);
    }
}
