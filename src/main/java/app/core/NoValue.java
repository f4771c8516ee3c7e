package app.core;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * The Completable that completes at once, for work that has nothing to do.
 */
public final class NoValue extends Completable {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposable.disposed());
        observer.onComplete();
    }
}
