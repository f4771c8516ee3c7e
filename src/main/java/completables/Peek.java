/*
 * Wraps a source Completable with one side-effect callback chosen by kind, and passes every signal
 * on to the observer after the callback runs. The callback is adapted once per subscription, as a
 * Runnable for kind 1 and as a Consumer otherwise. A failing completion action turns completion
 * into that error, and a failing error consumer is joined with the original error.
 */
package completables;

import java.util.function.Consumer;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import maybeops.Handlers;
import reactive.Completable;

/**
 * The source Completable with one callback peeking at it; the kind says where: 0 on subscribe (given the
 * subscription), 1 on completion, 2 on the error.
 */
public final class Peek extends Completable {
    public final Completable source;
    public final Object callback;
    public final int kind;

    public Peek(Completable source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Any kind other than 0, 1 or 2 still builds a consumer but never calls it, so the source
        // passes through unchanged.
        Consumer<Object> consumer = kind == 1 ? null : Handlers.consumerOrNull(callback);
        Runnable action = kind == 1 ? Handlers.runnableOrNull(callback) : null;
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                if (kind == 0 && consumer != null) {
                    // The consumer gets the Disposable before the downstream observer does.
                    consumer.accept(d);
                }
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                if (action != null) {
                    try {
                        action.run();
                    } catch (Throwable e) {
                        observer.onError(e);
                        return;
                    }
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                if (kind == 2 && consumer != null) {
                    try {
                        consumer.accept(e);
                    } catch (Throwable ex) {
                        // The source error stays first in the composite.
                        e = new CompositeException(e, ex);
                    }
                }
                observer.onError(e);
            }
        });
    }
}
