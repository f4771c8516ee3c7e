package observers;

import x50.Disposable;

/**
 * Receives the one result of an operation, or its error.
 */
public interface ResultObserver<T> {
    void onSubscribe(Disposable disposable);

    void onSuccess(T result);

    void onError(Throwable error);
}
