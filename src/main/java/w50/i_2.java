package w50;
import app.functions.Observer;

import x50.Disposable;

/**
 * Observer of a stream of at most one value: b receives the subscription, then exactly one of
 * onSuccess, onError or onComplete (no value) is called.
 */
public interface i_2<T> {
    void b(Disposable disposable);

    void onSuccess(T value);

    void onError(Throwable error);

    void onComplete();
}
