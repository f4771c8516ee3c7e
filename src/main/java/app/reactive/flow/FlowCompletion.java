package app.reactive.flow;

import app.functions.Observer;
import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.ActivityObservable;
import reactive.Completable;
import x50.Disposable;

/**
 * Runs, for every value of the stream, the completable that the function gives for it (all at
 * once), and completes when the stream and all of them have completed; the first error ends it.
 */
public final class FlowCompletion extends Completable {
    public final ActivityObservable source;
    public final Object function;

    public FlowCompletion(ActivityObservable source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.flatMap(value -> ((Completable) Values.apply(function, value))
                        .andThenObservable(ActivityObservable.empty()))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }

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
