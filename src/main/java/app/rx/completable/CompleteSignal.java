package app.rx.completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;

/** The Completable that completes as soon as it is subscribed to. */
public final class CompleteSignal extends Completable {

    public static final CompleteSignal INSTANCE = new CompleteSignal();

    private CompleteSignal() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.complete().subscribe(observer);
    }
}
