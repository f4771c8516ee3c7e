/*
 * Wraps a Completable so that one Runnable runs on either terminal signal before that signal is
 * forwarded. The disposable passes through untouched, so disposing acts directly on the source.
 */
package completableops;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import reactive.Completable;

/**
 * Kind 1: the source Completable, with the action run once it ends (completed or failed) before
 * the observer hears of the end.
 */
public final class ResumeOp extends Completable {
    public final Completable source;
    public final Runnable action;
    public final int kind;

    public ResumeOp(Completable source, Runnable action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                try {
                    // A throwing action turns completion into failure with the action's exception;
                    // the return keeps onComplete from following it.
                    action.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    observer.onError(ex);
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                try {
                    action.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // If the action also fails after an error, the observer gets a
                    // CompositeException holding the source error and then the action's, so
                    // neither error is lost.
                    error = new CompositeException(error, ex);
                }
                observer.onError(error);
            }
        });
    }
}
