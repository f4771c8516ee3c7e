package app.completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.function.Supplier;
import reactive.Completable;

/**
 * A Completable made anew for each subscriber: the supplier is asked for it at subscription, and
 * an error it throws goes to the subscriber.
 */
public final class DeferredCompletable extends Completable {
    public final Object supplier;
    public final int kind;

    public DeferredCompletable(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable next;
        try {
            next = (Completable) ((Supplier) supplier).get();
            if (next == null) {
                throw new NullPointerException("The supplier returned a null Completable.");
            }
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            observer.onSubscribe(Disposable.disposed());
            observer.onError(error);
            return;
        }
        next.subscribe(observer);
    }
}
