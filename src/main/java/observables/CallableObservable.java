package observables;

import java.util.concurrent.Callable;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * Calls the callable for each subscriber: a value is emitted and the stream completes, null completes it
 * empty, and a thrown exception fails it. The kind is kept as given.
 */
public final class CallableObservable extends Observable {

    public final Callable<?> callable;
    public final int kind;

    public CallableObservable(Callable<?> callable) {
        this(callable, 0);
    }

    public CallableObservable(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object value;
        try {
            value = callable.call();
        } catch (Throwable error) {
            ActivityObservable.error(error).subscribe(observer);
            return;
        }
        (value == null ? ActivityObservable.empty() : ActivityObservable.just(value)).subscribe(observer);
    }
}
