package completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;
import z50.k;

/**
 * Kind 1: a Completable that fails at once with the error the supplier makes (made anew for each
 * subscriber). A supplier that throws fails with what it throws.
 */
public final class SingleAction extends Completable {
    public final k errorSupplier;
    public final int kind;

    public SingleAction(k errorSupplier, int kind) {
        this.errorSupplier = errorSupplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Throwable error;
        try {
            error = (Throwable) errorSupplier.get();
            if (error == null) {
                error = new NullPointerException("The error supplier returned null");
            }
        } catch (Throwable e) {
            error = e;
        }
        observer.onSubscribe(Disposable.disposed());
        observer.onError(error);
    }
}
