package app.completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import reactive.Completable;

/**
 * A Completable made from one value; kind picks how:
 * 1: the value is an error, which every subscriber gets at once;
 * 2: the value is a task (a Runnable), run for each subscriber, which then completes, or gets the
 *    error the task threw.
 */
public final class ErrorSource extends Completable {
    public final Object value;
    public final int kind;

    public ErrorSource(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (kind == 1) {
            observer.onSubscribe(Disposable.disposed());
            observer.onError((Throwable) value);
            return;
        }
        Disposable disposable = Disposable.empty();
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        try {
            ((Runnable) value).run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
