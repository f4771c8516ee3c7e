package app.rx;
import reactive.ActivityObservable;

import java.util.function.Function;

import app.functions.Observer;
import reactive.Completable;
import reactive.Observable;
import reactive.Single;

/**
 * Maps each value of the source to another stream (an Observable, a Single or a Completable) and emits what
 * those streams emit. The kind tells which kind of stream the function returns; the result is the same. Kind 2
 * may also take an action to run once the source ends (a finally step); kind 1 maps only the source's error to the
 * stream that follows it.
 */
public final class ObservableFlatMap extends Observable {

    public final Object source;
    public final Object mapper;
    public final int kind;

    public ObservableFlatMap(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 2 && mapper instanceof functions.Action) {
            // Kind 2 with an action: the source as it is, the action run once it ends or is disposed.
            Observable.wrap(asStream(source)).doFinally((functions.Action) mapper).subscribe(observer);
            return;
        }
        Function function = (Function) mapper;
        if (kind == 1) {
            // Kind 1: the source as it is; on its error, the stream the function gives for the error (TripSyncer's
            // drivers search falls back to its failed state).
            Observable.wrap(asStream(source)).onErrorResumeWith(error -> asStream(function.apply(error))).subscribe(observer);
            return;
        }
        Observable.wrap(asStream(source)).flatMap(value -> asStream(function.apply(value))).subscribe(observer);
    }

    /** This flat map as the app's stream type (it already is one). */
    public reactive.ActivityObservable asStream() {
        return this;
    }

    private static Object asStream(Object result) {
        if (result instanceof Single) {
            return ((Single<?>) result).toObservable();
        }
        if (result instanceof Completable) {
            return ((Completable) result).toObservable();
        }
        return result;
    }
}
