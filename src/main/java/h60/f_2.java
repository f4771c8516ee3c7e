package h60;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import w50.g_2;

/**
 * A maybe made by calling the task (a Callable or a Supplier) when subscribed: a null result
 * completes empty, any other result is the one value, a thrown exception is the error. The kind is
 * kept as given.
 */
public final class f_2 extends g_2 {
    public final Object task;
    public final int kind;

    public f_2(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object value;
        try {
            value = Handlers.call(task);
        } catch (Throwable error) {
            ActivityObservable.error(error).subscribe(observer);
            return;
        }
        (value == null ? ActivityObservable.empty() : ActivityObservable.just(value)).subscribe(observer);
    }
}
