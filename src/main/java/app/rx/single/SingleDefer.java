package app.rx.single;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Single;
import suppliers.DataSupplier;

/**
 * A Single made only when it is subscribed: the supplier (a DataSupplier or any supplier or
 * callable) is asked for it on each subscription; a supplier that makes a stream (the cancel
 * screen's CompositeDataLoader) gives its first value. The kind is kept as given.
 */
public final class SingleDefer extends Single<Object> {
    public final Object supplier;
    public final int kind;

    public SingleDefer(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single<?> source;
        try {
            Object made = supplier instanceof DataSupplier ? ((DataSupplier) supplier).get() : Values.get(supplier);
            if (made == null) {
                throw new NullPointerException("The supplier returned a null Single.");
            }
            source = made instanceof Single ? (Single<?>) made : maybeops.Handlers.stream(made).firstOrError();
        } catch (Throwable error) {
            observer.onSubscribe(Disposable.disposed());
            observer.onError(error);
            return;
        }
        source.subscribe(observer);
    }
}
