package completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Clock;

/**
 * Moves a Completable to a scheduler, chosen by kind: 1 runs (subscribes to) it on the
 * scheduler, any other kind reports its outcome on the scheduler.
 */
public final class SchedulingCompletable extends reactive.Completable {
    public final reactive.Completable source;
    public final Clock scheduler;
    public final int kind;

    public SchedulingCompletable(reactive.Completable source, Clock scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        (kind == 1 ? source.subscribeOn(scheduler) : source.observeOn(scheduler)).subscribe(observer);
    }
}
