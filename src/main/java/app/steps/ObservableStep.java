package app.steps;

import java.util.function.Function;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * One step on a stream, picked by kind: 1 maps each value to a stream and follows only the latest
 * one (switch-map; a plain value is emitted as it is); any other kind maps each value.
 */
public final class ObservableStep extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public ObservableStep(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        if (kind == 1) {
            upstream.switchMap((Function<Object, Object>) value -> {
                Object result = Values.apply(function, value);
                return result instanceof ActivityObservable ? result : Observable.just(result);
            }).subscribe(observer);
        } else {
            upstream.map((Function<Object, Object>) value -> Values.apply(function, value)).subscribe(observer);
        }
    }
}
