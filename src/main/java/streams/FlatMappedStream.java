package streams;

import java.util.function.Function;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * Maps each value of the source to a stream (for example the result of a screen that was opened)
 * and emits the values of all those streams. The kind is kept as given (0 in all uses).
 */
public final class FlatMappedStream extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public FlatMappedStream(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).flatMap(ActivityObservable.asFunction(function)).subscribe(observer);
    }
}
