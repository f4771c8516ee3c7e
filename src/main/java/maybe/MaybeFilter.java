/*
 * Applies a predicate to a wrapped source when subscribed. Kind 0 hands the work to the stream's
 * own filter. Any other kind forwards every event unchanged except onError, where the predicate
 * decides between a normal completion and passing the error on.
 */
package maybe;

import java.util.function.Predicate;

import app.functions.Observer;
import reactive.Observable;
import x50.Disposable;

/**
 * A predicate step on a stream, chosen by kind: 0 keeps the values the predicate accepts; 1
 * turns a failure that the predicate accepts into plain completion (other failures pass on).
 */
public final class MaybeFilter extends Observable {
    public final Object source;
    public final Predicate predicate;
    public final int kind;

    public MaybeFilter(Object source, Predicate predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        if (kind == 0) {
            upstream.filter(predicate).subscribe(observer);
            return;
        }
        // A hand-written observer, so that only the error path differs; the upstream disposable
        // goes straight down.
        upstream.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                // The predicate is given the Throwable itself. If the test throws, that exception
                // replaces the error, with the original attached as suppressed so neither is lost.
                boolean swallow;
                try {
                    swallow = predicate.test(error);
                } catch (Throwable inner) {
                    inner.addSuppressed(error);
                    observer.onError(inner);
                    return;
                }
                // An accepted error ends the stream as a plain completion, so downstream never
                // sees the failure.
                if (swallow) {
                    observer.onComplete();
                } else {
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
