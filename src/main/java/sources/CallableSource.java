package sources;

import app.functions.Observer;
import java.util.concurrent.Callable;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * A stream that calls the callable for each subscriber and emits its result, or nothing when it
 * returns null; an exception it throws goes to the subscriber.
 */
public final class CallableSource extends Observable {
    public final Callable callable;
    public final int kind;

    public CallableSource(Callable callable) {
        this(callable, 0);
    }

    public CallableSource(Callable callable, int kind) {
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
        Observable.fromNullable(value).subscribe(observer);
    }
}
