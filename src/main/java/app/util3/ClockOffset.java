/*
 * Gives the current time corrected by an offset. The constructor subscribes a TaskDispatcher,
 * which is handed this object, the clock and the syncer, to the syncer's syncState on
 * RxSchedulers.DEFAULT.
 */
package app.util3;

import app.dispatch5.DependencyProvider;
import app.tasks.TaskDispatcher;
import app.timesync.TimeSyncer;
import observers.CallbackObserver;
import reactive.ActivityObservable;
import app.rx.RxSchedulers;

public final class ClockOffset {
    public long offset;
    public final DependencyProvider clock;

    // Once an offset is set, the provided clock plus the offset; before that, the system time.
    public long currentTime() {
        long offset = this.offset;

        // An offset of exactly 0 counts as unset, so a true zero offset reads
        // System.currentTimeMillis rather than the clock.
        return offset != 0 ? (Long) clock.get() + offset : System.currentTimeMillis();
    }

    public ClockOffset(TimeSyncer timeSyncer, DependencyProvider clock) {
        this.clock = clock;

        ActivityObservable syncState = timeSyncer.syncState;
        final var dispatcher = new TaskDispatcher(this, clock, timeSyncer, 27);
        CallbackObserver observer = new CallbackObserver(dispatcher, RxSchedulers.DEFAULT);
        syncState.subscribe(observer);
    }

}
