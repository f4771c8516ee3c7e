package maybeops;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * At most one value, made by calling the task when subscribed: a null result completes empty, a
 * thrown exception becomes the error, a stream made by the task is followed. The kind is kept as given.
 */
public final class CallableMaybe extends Observable {
    public final Object task;
    public final int kind;

    public CallableMaybe(Object task) {
        this(task, 0);
    }

    public CallableMaybe(Object task, int kind) {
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
        // A task that gives a lookup still to answer (kind 1) is followed.
        if (value instanceof ActivityObservable) {
            ((ActivityObservable) value).subscribe(observer);
            return;
        }
        (value == null ? ActivityObservable.empty() : ActivityObservable.just(value)).subscribe(observer);
    }
}
