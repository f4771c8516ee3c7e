package app.completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;
import reactive.Single;

/**
 * Completes when the Single succeeds, after handing its value to the consumer; fails with the
 * Single's error. The kind is kept as given.
 */
public final class TaggedCompletable extends Completable {
    public final int kind;
    public final Single<?> source;
    public final Object consumer;

    public TaggedCompletable(int kind, Single<?> source, Object consumer) {
        this.kind = kind;
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.create(handle -> handle.setDisposable(source.subscribe(value -> {
            try {
                Steps.accept(consumer, value);
            } catch (Throwable error) {
                handle.onError(error);
                return;
            }
            handle.onComplete();
        }, handle::onError))).subscribe(observer);
    }
}
