package f60;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import maybeops.Handlers;
import reactive.Completable;

/**
 * A Completable made from a supplier at each subscription. Kind 0: the supplier gives the
 * Completable to run (a defer). Kind 1: the supplier gives the Throwable to fail with.
 */
public final class h_2 extends Completable {
    public final Object supplier;
    public final int kind;

    public h_2(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Object value;
        try {
            value = Handlers.call(supplier);
            if (value == null) {
                throw new NullPointerException(kind == 0
                        ? "The supplier returned a null Completable."
                        : "The supplier returned a null Throwable.");
            }
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            observer.onSubscribe(Disposable.disposed());
            observer.onError(error);
            return;
        }
        if (kind == 0) {
            ((Completable) value).subscribe(observer);
        } else {
            observer.onSubscribe(Disposable.disposed());
            observer.onError((Throwable) value);
        }
    }
}
