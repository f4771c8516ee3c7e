package concurrency;

/** Told how a future ended: with its value, or with the failure (a cancellation comes as CancellationException). */
public interface FutureCallback<V> {
    void onSuccess(V value);

    void onFailure(Throwable error);
}
