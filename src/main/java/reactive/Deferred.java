package reactive;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A Single made only when it is subscribed: the supplier is asked for it on each subscription.
 * The kind is kept as given.
 */
public final class Deferred extends Single<Object> {
    public final Object supplier;
    public final int kind;

    public Deferred(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single<?> source;
        try {
            source = (Single<?>) Values.get(supplier);
        } catch (Throwable error) {
            observer.onSubscribe(Disposable.disposed());
            observer.onError(error);
            return;
        }
        source.subscribe(observer);
    }
}
