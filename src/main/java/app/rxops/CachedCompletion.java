/*
 * Shares a single run of the source among all observers. The first subscriber starts the run, and
 * observers that arrive before it ends are queued in waiting. When the run ends, finish records
 * the outcome and replays it to the queue, while observers that arrive later get the stored
 * outcome directly. The monitor of this object guards started, done, waiting and error.
 */
package app.rxops;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * Runs the source once, at the first subscription, and gives every observer, early or late, the same
 * outcome.
 */
public final class CachedCompletion extends Completable {
    public final Completable source;
    private final List<CompletableObserver> waiting = new ArrayList<>();
    private boolean started;
    private boolean done;
    private Throwable error;

    public CachedCompletion(Completable source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Each observer gets an empty Disposable, so disposing it neither removes the observer
        // from the queue nor stops the source.
        observer.onSubscribe(Disposable.empty());
        boolean start;
        boolean queued;
        synchronized (this) {
            queued = !done;
            if (queued) {
                waiting.add(observer);
                // Only the subscriber that sets started subscribes to the source; with three early
                // observers, the source still runs once.
                start = !started;
                started = true;
            } else {
                start = false;
            }
        }
        // The source is subscribed outside the lock, so the lock is held only for the bookkeeping.
        if (start) {
            source.subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                    finish(null);
                }

                @Override
                public void onError(Throwable e) {
                    finish(e);
                }
            });
        }
        if (!queued) {
            deliver(observer);
        }
    }

    private void finish(Throwable failure) {
        List<CompletableObserver> observers;
        synchronized (this) {
            error = failure;
            done = true;
            // The queue is copied and cleared under the lock and delivered outside it. An observer
            // arriving after done is set is served by subscribeActual instead, so each observer
            // gets exactly one outcome.
            observers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (CompletableObserver observer : observers) {
            deliver(observer);
        }
    }

    private void deliver(CompletableObserver observer) {
        // A null error means the source completed.
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onComplete();
        }
    }
}
