package app.sync2;

import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * Closes a connection loop once its handler's connection has gone (kind 2, the only kind built, by
 * DispatchSupplier kind 8 after the received messages complete): the loop's inbox is taken away, so
 * submit refuses further jobs, and completed, so the loop's job stream ends after the jobs queued.
 */
public final class CloseLoopAction extends reactive.Completable {
    public final ConnectionLoop loop;
    public final int kind;

    public CloseLoopAction(ConnectionLoop loop, int kind) {
        this.loop = loop;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        reactive.Completable.fromAction(() -> {
            subjects.SerializedStream inbox = loop.inbox;
            loop.inbox = null;
            if (inbox != null) {
                inbox.onComplete();
            }
        }).subscribe(observer);
    }
}
