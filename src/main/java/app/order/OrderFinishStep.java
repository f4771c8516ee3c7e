package app.order;

import java.util.concurrent.Callable;

import app.sequence.ObservableDispatcher;
import reactive.Completable;

/**
 * One of the last steps of the order chain (kind 1, then kind 0), run on the submitter with the
 * chain's shared progress. The callers show no work of their own for these steps, so each gives a
 * Completable that completes at once and leaves the progress as it is.
 */
public final class OrderFinishStep implements Callable<Completable> {
    public final OrderSubmitter submitter;
    public final ObservableDispatcher progress;
    public final int kind;

    public OrderFinishStep(OrderSubmitter submitter, ObservableDispatcher progress, int kind) {
        this.submitter = submitter;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Completable call() {
        return Completable.complete();
    }
}
