package completable;

import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * A Completable that is already done: it completes as soon as it is subscribed.
 */
public final class CompletedSource extends reactive.Completable {
    public static final CompletedSource INSTANCE = new CompletedSource();

    private CompletedSource() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        reactive.Completable.complete().subscribe(observer);
    }
}
