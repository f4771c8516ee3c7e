/*
 * A shared singleton Completable that, on each subscription, gives the observer an
 * already-disposed Disposable and then completes it.
 */
package completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * The Completable that completes at once on subscription.
 */
public final class CompletableComplete extends Completable {
    public static final CompletableComplete INSTANCE = new CompletableComplete();

    private CompletableComplete() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // onSubscribe has to come before onComplete under the observer contract.
        observer.onSubscribe(Disposable.disposed());
        observer.onComplete();
    }
}
