package w50;
import app.functions.Observer;

import x50.Disposable;

/**
 * Observer of a single-value stream: b receives the subscription, then exactly one of onSuccess or
 * onError is called.
 */
public interface v_2<T> {
    void b(Disposable disposable);

    void onSuccess(T value);

    void onError(Throwable error);
}
