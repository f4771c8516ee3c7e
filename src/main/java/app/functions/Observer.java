package app.functions;

import x50.Disposable;

/**
 * Receives the events of an ActivityObservable: one onSubscribe, any number of onNext, then at
 * most one of onError or onComplete.
 */
public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
