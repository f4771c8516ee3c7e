package f60;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * A Completable that fails at once with the given error. The kind is kept as given.
 */
public final class CompletableError extends Completable {
    public final Throwable error;
    public final int kind;

    public CompletableError(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposable.disposed());
        observer.onError(error);
    }
}
