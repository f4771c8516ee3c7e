package x50;

/**
 * A running subscription or task that can be stopped. It is also an RxJava Disposable, so the
 * app's streams and RxJava observers can hand it to each other.
 */
public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
    @Override
    void dispose();

    @Override
    boolean isDisposed();

    /** isDisposed, under its short name. */
    default boolean e() {
        return isDisposed();
    }

    /** True once the task has ended or been stopped: the same as isDisposed. */
    default boolean isCompleted() {
        return isDisposed();
    }

    /** dispose, under its short name. */
    default void a() {
        dispose();
    }

    /** Stops the task: the same as dispose. */
    default void cancel() {
        dispose();
    }
}
