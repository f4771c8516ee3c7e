package app.reactive.completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * The Completable that completes at once on subscription. INSTANCE, EMPTY and instance are the
 * same object.
 */
public final class EmptyCompletable extends Completable {
    public static final EmptyCompletable INSTANCE = new EmptyCompletable();
    public static final EmptyCompletable EMPTY = INSTANCE;
    public static final EmptyCompletable instance = INSTANCE;

    private EmptyCompletable() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposable.disposed());
        observer.onComplete();
    }
}
