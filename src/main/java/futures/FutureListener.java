package futures;

/**
 * Told how a future ended: its result, or the error it failed with.
 */
public interface FutureListener<V> {
    void onSuccess(V result);

    void onFailure(Throwable error);
}
