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
}
