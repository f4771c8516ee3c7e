package app.reactive;

/**
 * Told when a piece of work starts (with its disposable) and how it ended: completed or failed.
 */
public interface Observer {
    void onSubscribe();

    void subscribe(x50.Disposable disposable);

    void onComplete();

    void onError(Throwable error);
}
