package app.rx.sources;

/**
 * Where the outcome of a Play services task goes, as a maybe: its result, an empty completion or
 * an error. Nothing more is handed on once the subscriber has disposed.
 */
public interface TaskCompletion {
    void onSuccess(Object value);

    void onComplete();

    void onError(Throwable error);

    boolean isDisposed();
}
