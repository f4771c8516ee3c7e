package app.transform;

import app.functions.Observer;
import java.util.function.Consumer;
import reactive.Observable;

/**
 * The source's stream unchanged, with callbacks run on each value, on the error and on
 * completion (before they are passed on). The completion callback is a Runnable.
 */
public final class CallbackTransform extends Observable {
    public final Object source;
    public final Consumer onNext;
    public final Consumer onError;
    public final Object onComplete;

    public CallbackTransform(Object source, Consumer onNext, Consumer onError, Object onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source)
                .doOnNext(onNext)
                .doOnError(onError)
                .doOnComplete(() -> ((Runnable) onComplete).run())
                .subscribe(observer);
    }
}
