package k60;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Single;

/**
 * A Single built on subscribe from a supplier: when the supplier gives a Single, its outcome is
 * emitted (a deferred Single); any other value is emitted as it is. A failing supplier ends in error.
 */
public final class d_2 extends Single<Object> {
    public final Object supplier;
    public final int kind;

    public d_2(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Object result;
        try {
            result = java.util.Objects.requireNonNull(Values.get(supplier), "The supplier returned a null value");
        } catch (Throwable error) {
            observer.onSubscribe(Disposable.disposed());
            observer.onError(error);
            return;
        }
        if (result instanceof Single) {
            ((Single<?>) result).subscribe(observer);
            return;
        }
        observer.onSubscribe(Disposable.empty());
        observer.onSuccess(result);
    }
}
