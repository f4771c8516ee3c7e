package streamops;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * Continues a stream with the function: each value is mapped, and when the function returns a
 * stream or a Single its values follow in order (concat-map); a plain result is emitted as it is.
 * The kind is kept as given.
 */
public final class ChainedStream extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public ChainedStream(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).concatMap(value -> {
            Object result = Values.apply(function, value);
            if (result instanceof ActivityObservable) {
                return result;
            }
            if (result instanceof Single) {
                return ((Single<?>) result).toObservable();
            }
            return result == null ? Observable.empty() : Observable.just(result);
        }).subscribe(observer);
    }
}
