package operators;

import java.util.function.Consumer;

import app.functions.Observer;
import functions.Action;
import reactive.Observable;

/** The source's events, each first shown to its callback: values to onNext, the error to onError, the end to onComplete. */
public final class ObservableDoOnEach extends w50.l {

    public final Object source;
    public final Object onNext;
    public final Object onError;
    public final Object onComplete;

    public ObservableDoOnEach(Object source, Object onNext, Object onError, Object onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source)
                .doOnNext(consumer(onNext))
                .doOnError(consumer(onError))
                .doOnComplete(onComplete instanceof Action ? (Action) onComplete : ((Runnable) onComplete)::run)
                .subscribe(observer);
    }

    // A callback is a java.util.function Consumer, the app's Rx consumer (z50.f_2, e.g. a state node's tap) or its
    // Handler (e.g. app.dispatch9.Dispatcher, the drivers search's error step).
    private static Consumer consumer(Object callback) {
        if (callback instanceof reactive.functions.Handler) {
            return ((reactive.functions.Handler) callback)::accept;
        }
        return callback instanceof z50.f_2 ? ((z50.f_2) callback)::accept : (Consumer) callback;
    }

    /** Subscribes, ignoring the values; the result stops the stream. */
    public final x50.Disposable C() {
        return subscribe();
    }
}
