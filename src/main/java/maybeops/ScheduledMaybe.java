package maybeops;

import app.functions.Observer;
import reactive.Clock;
import reactive.Observable;

/**
 * A maybe moved to a scheduler: kind 0 subscribes to the source on the scheduler, kind 1
 * delivers the source's events on it.
 */
public final class ScheduledMaybe extends Observable {
    public final Object source;
    public final Clock scheduler;
    public final int kind;

    public ScheduledMaybe(Object source, Clock scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 0) {
            Handlers.stream(source).subscribeOn(scheduler).subscribe(observer);
        } else {
            Handlers.stream(source).observeOn(scheduler).subscribe(observer);
        }
    }
}
