package pendingops;

import app.functions.Observer;
import app.reactive.timer.TimerSource;
import reactive.Clock;
import reactive.Observable;

/** Emits 0L once, delayMillis after subscription, on the given clock, then completes. */
public final class DelayedPendingValue extends Observable {
    public final long delayMillis;
    public final Clock clock;

    public DelayedPendingValue(long delayMillis, Clock clock) {
        this.delayMillis = delayMillis;
        this.clock = clock;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        new TimerSource(delayMillis, clock).subscribe(observer);
    }
}
