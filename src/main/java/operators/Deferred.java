package operators;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * A Completable made only when it is subscribed: the supplier is asked for it on each
 * subscription. The kind is kept as given.
 */
public final class Deferred extends Completable {
    public final Object supplier;
    public final int kind;

    public Deferred(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable source;
        try {
            source = (Completable) Values.get(supplier);
        } catch (Throwable error) {
            observer.onSubscribe(Disposable.disposed());
            observer.onError(error);
            return;
        }
        source.subscribe(observer);
    }
}
