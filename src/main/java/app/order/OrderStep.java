package app.order;

import java.util.concurrent.Callable;

import app.order.model.ResultPayload;
import app.sequence.ObservableDispatcher;
import reactive.Completable;

/**
 * One of the order chain's steps for a payload (kind 2, then 1, then 0), run on the submitter with
 * the chain's shared progress. Like the finish steps, the callers show no work of their own for
 * these steps, so each gives a Completable that completes at once and leaves the progress as it is.
 */
public final class OrderStep implements Callable<Completable> {
    public final OrderSubmitter submitter;
    public final ResultPayload payload;
    public final ObservableDispatcher progress;
    public final int kind;

    public OrderStep(OrderSubmitter submitter, ResultPayload payload, ObservableDispatcher progress, int kind) {
        this.submitter = submitter;
        this.payload = payload;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Completable call() {
        return Completable.complete();
    }
}
