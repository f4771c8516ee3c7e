/*
 * Adapts a Single into a Completable. The Single's subscription goes straight to the observer, a
 * success value is dropped and turned into completion, and an error is forwarded unchanged.
 */
package completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;
import reactive.Single;

/** Completes when the Single succeeds, ignoring its value; fails with its error. The kind is kept as given. */
public final class FromSingle extends Completable {
    public final Single<?> source;
    public final int kind;

    public FromSingle(Single<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(Object value) {
                // The value is discarded: a Single that succeeds with 42 ends here as plain
                // completion, and the 42 never reaches the observer.
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
