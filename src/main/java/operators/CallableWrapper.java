package operators;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.ActivityObservable;
import reactive.Single;

/**
 * A Single that calls the task for each observer and gives its result; a throwing task (or a
 * null result) fails it. A stream given instead of a task gives its first value. The kind is
 * kept as given.
 */
public final class CallableWrapper<T> extends Single<T> {
    public final Object task;
    public final int kind;

    public CallableWrapper(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        if (task instanceof ActivityObservable) {
            ((ActivityObservable) task).firstOrError().subscribe(observer);
            return;
        }
        Single.create(emitter -> {
            Object result = ((Callable<?>) task).call();
            if (result == null) {
                throw new NullPointerException("The callable returned a null value");
            }
            emitter.onSuccess(result);
        }).subscribe(observer);
    }
}
