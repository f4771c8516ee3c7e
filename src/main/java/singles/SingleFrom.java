package singles;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import maybeops.Handlers;
import reactive.Single;

/**
 * A Single made from a supplier at each subscription: a Single that it returns is run in its place, any
 * other value is the result; null or a throwing supplier fails it. The kind is kept as given.
 */
public final class SingleFrom extends Single<Object> {
    public final Object supplier;
    public final int kind;

    public SingleFrom(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    /** The supplier's value: a callable-like handler, or any object with a no-argument get(). */
    private Object supply() throws Exception {
        try {
            return Handlers.call(supplier);
        } catch (IllegalArgumentException notCallable) {
            java.lang.reflect.Method get;
            try {
                get = supplier.getClass().getMethod("get");
            } catch (NoSuchMethodException e) {
                throw notCallable;
            }
            try {
                return get.invoke(supplier);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw Handlers.rethrow(e.getCause());
            }
        }
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Object value;
        try {
            value = supply();
            if (value == null) {
                throw new NullPointerException("The supplier returned a null value");
            }
        } catch (Throwable error) {
            observer.onSubscribe(Disposable.disposed());
            observer.onError(error);
            return;
        }
        if (value instanceof Single) {
            ((Single<?>) value).subscribe(observer);
        } else {
            observer.onSubscribe(Disposable.empty());
            observer.onSuccess(value);
        }
    }
}
