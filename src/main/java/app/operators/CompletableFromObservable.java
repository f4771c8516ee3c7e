package app.operators;

import java.util.function.Consumer;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;
import reactive.Observable;

/**
 * Runs the step for each item of the stream and completes when the stream does. A step that is a
 * function returning a Completable is waited for before the next item (also when it is a consumer
 * too); a consumer that is no function is just called.
 */
public final class CompletableFromObservable extends Completable {
    public final Object source;
    public final Object step;

    public CompletableFromObservable(Object source, Object step) {
        this.source = source;
        this.step = step;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(CompletableObserver observer) {
        Observable items = Observable.wrap(Observable.wrap(source).concatMap(value -> {
            if (step instanceof Consumer && !(step instanceof java.util.function.Function)) {
                ((Consumer<Object>) step).accept(value);
                return Observable.empty();
            }
            Object result = Values.apply(step, value);
            return result instanceof Completable ? ((Completable) result).toObservable() : Observable.empty();
        }));
        Completable.create(handle -> handle.setDisposable(items.subscribe(value -> { }, handle::onError, handle::onComplete)))
                .subscribe(observer);
    }
}
