package app.rx.single;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/** Calls the callable for each subscriber and succeeds with its result, or fails with what it throws. The kind is kept as given. */
public final class SingleFromCallable extends Single<Object> {

    public final Callable<?> callable;
    public final int kind;

    public SingleFromCallable(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single.create(emitter -> {
            Object value = callable.call();
            if (value == null) {
                throw new NullPointerException("The callable returned a null value.");
            }
            emitter.onSuccess(value);
        }).subscribe(observer);
    }
}
