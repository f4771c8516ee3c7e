package app.stream.mixed;

import app.functions.Observer;
import app.reactive.ops.ObservableCombine;
import reactive.Observable;

/**
 * The source stream, subscribed only once the trigger emits or completes (a failing trigger fails
 * it). The kind is kept as given.
 */
public final class DelayedSubscription extends Observable {
    public final int kind;
    public final Object source;
    public final Object trigger;

    public DelayedSubscription(int kind, Object source, Object trigger) {
        this.kind = kind;
        this.source = source;
        this.trigger = trigger;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        new ObservableCombine(source, trigger, 0).subscribe(observer);
    }
}
