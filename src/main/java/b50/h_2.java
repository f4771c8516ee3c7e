package b50;

/**
 * Observer of a stream of at most one value: c receives the subscription, then exactly one of
 * onSuccess, onError or onComplete (no value) is called.
 */
public interface h_2<T> {
    void c(d50.b_2 disposable);

    void onSuccess(T value);

    void onError(Throwable error);

    void onComplete();
}
