/*
 * Turns a stream into a Completable: each subscription wraps the source and passes only its
 * subscription, error and completion to the Completable observer, dropping every value.
 */
package operators;

import app.functions.Observer;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;
import reactive.Observable;
import x50.Disposable;

/** Completes when the source stream completes, ignoring its values; fails with its error. */
public final class ElementsToCompletion extends Completable {

    public final Object source;

    public ElementsToCompletion(Object source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The source's own disposable is handed downstream, so disposing the Completable stops the
        // source.
        Observable.wrap(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            // Values are dropped, since only the end of the stream matters here.
            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
