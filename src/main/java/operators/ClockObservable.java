/*
 * On every subscribe it wraps the source afresh and re-emits its events through observeOn, so the
 * observer's callbacks run on what the clock schedules.
 */
package operators;

import app.functions.Observer;
import reactive.Clock;
import reactive.Observable;

/** The source's events delivered on the given scheduler. */
public final class ClockObservable extends Observable {

    public final Object source;
    public final Clock clock;

    public ClockObservable(Object source, Clock clock) {
        this.source = source;
        this.clock = clock;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).observeOn(clock).subscribe(observer);
    }
}
