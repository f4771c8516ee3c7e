package singlesources;

import io.reactivex.rxjava3.core.SingleObserver;
import maybeops.Handlers;
import reactive.Single;

/**
 * Exactly one value, made by calling the task when subscribed: a thrown exception, or a null
 * result, becomes the error. The kind is kept as given.
 */
public final class CallableSingle extends Single<Object> {
    public final Object task;
    public final int kind;

    public CallableSingle(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Object value;
        try {
            value = Handlers.call(task);
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable error) {
            Single.error(error).subscribe(observer);
            return;
        }
        Single.just(value).subscribe(observer);
    }
}
