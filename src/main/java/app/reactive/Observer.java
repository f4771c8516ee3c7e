package app.reactive;

/**
 * Told how a piece of work ended: completed or failed.
 */
public interface Observer {
    void onComplete();

    void onError(Throwable error);
}
