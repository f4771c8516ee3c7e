/*
 * Wraps a source Completable so that one callback sees the terminal event before the downstream
 * observer does. The callback is adapted into a Consumer by Handlers.consumerOrNull on each
 * subscription. The subscription passes straight through, so disposing downstream disposes the
 * source. If the callback fails on completion, the observer gets that error instead; if it fails
 * on error, its failure is joined with the source error.
 */
package completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import maybeops.Handlers;
import reactive.Completable;

/**
 * The source Completable with a callback told how it ended, before the observer is: the callback
 * gets null when it completes and the error when it fails. The kind (1 here) is kept as given.
 */
public final class CallbackCompletable extends Completable {
    public final int kind;
    public final Completable source;
    public final Object callback;

    public CallbackCompletable(int kind, Completable source, Object callback) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        java.util.function.Consumer<Object> onEvent = Handlers.consumerOrNull(callback);
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                try {
                    // Null marks completion and the error path passes the source error, so the
                    // callback can tell the two apart.
                    onEvent.accept(null);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                try {
                    onEvent.accept(error);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // Both errors reach the observer, with the source error first, so neither is
                    // lost.
                    error = new CompositeException(error, e);
                }
                observer.onError(error);
            }
        });
    }
}
