/*
 * Wraps a Completable so that an optional action runs between the source's completion and the
 * downstream completion. Subscription and error signals pass straight through unchanged.
 */
package completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import maybeops.Handlers;
import reactive.Completable;

/**
 * The source Completable with an action run when it completes, before completion goes on (kind 0).
 * A failing action turns the completion into that failure.
 */
public final class CompletableHook extends Completable {
    public final Completable source;
    public final Object action;
    public final int kind;

    public CompletableHook(Completable source, Object action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Resolved once for each subscription; if Handlers gives null, completion passes on with
        // no action run.
        Runnable onComplete = Handlers.runnableOrNull(action);
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                try {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                } catch (Throwable e) {
                    // Fatal errors are rethrown instead of reported; the return keeps onComplete
                    // from following the onError.
                    Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
