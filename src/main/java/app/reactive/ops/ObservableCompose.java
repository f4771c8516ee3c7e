package app.reactive.ops;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * Turns the value of a Single into a stream: the function's result is emitted as is, or, when it
 * is a stream or a Single, what that emits. The kind is kept as given.
 */
public final class ObservableCompose extends Observable {
    public final Single<?> source;
    public final Object function;
    public final int kind;

    public ObservableCompose(Single<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source.toObservable()).flatMap(value -> {
            Object result = Values.apply(function, value);
            if (result instanceof ActivityObservable) {
                return result;
            }
            if (result instanceof Single) {
                return ((Single<?>) result).toObservable();
            }
            return Observable.just(result);
        }).subscribe(observer);
    }

    /** Starts the work: the same as subscribe(). */
    public final x50.Disposable toTask() {
        return subscribe();
    }
}
