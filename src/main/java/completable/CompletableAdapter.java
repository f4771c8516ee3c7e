/*
 * Adapts a non-Completable source into a Completable anew for each subscriber: subscribeActual
 * picks one path by kind, and the Publisher path goes through fromPublisher, which turns Reactive
 * Streams signals into calls on a create() handle. No state is shared between subscriptions.
 */
package completable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import functions.Action;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Single;

/**
 * Turns another kind of source into a Completable, chosen by kind: 1 fails with the given
 * Throwable, 2 runs the given Runnable or Action, 3 waits for a Publisher to finish (its items
 * are dropped), and 5 waits for a Single (its value is dropped).
 */
public final class CompletableAdapter extends reactive.Completable {
    public final Object source;
    public final int kind;

    public CompletableAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Each branch casts source without checking, so kind and source type must agree; every
        // kind other than 1, 2 and 3 takes the Single branch.
        switch (kind) {
            case 1:
                reactive.Completable.error((Throwable) source).subscribe(observer);
                return;
            case 2:
                reactive.Completable.fromAction(() -> {
                    // Any task that is not a Runnable is cast to Action.
                    if (source instanceof Runnable) {
                        ((Runnable) source).run();
                    } else {
                        ((Action) source).run();
                    }
                }).subscribe(observer);
                return;
            case 3:
                fromPublisher((Publisher<?>) source).subscribe(observer);
                return;
            default:
                Single<?> single = (Single<?>) source;
                // The Single's disposable goes to the handle, so disposing this Completable also
                // disposes the Single; the success value is discarded and only completion is
                // signalled.
                reactive.Completable.create(handle -> handle.setDisposable(
                        single.subscribe(value -> handle.onComplete(), handle::onError))).subscribe(observer);
        }
    }

    private static reactive.Completable fromPublisher(Publisher<?> publisher) {
        return reactive.Completable.create(handle -> publisher.subscribe(new Subscriber<Object>() {
            @Override
            public void onSubscribe(Subscription subscription) {
                // Disposing through the handle cancels the upstream subscription; the flag only
                // records that dispose was called, for isDisposed.
                handle.setDisposable(new x50.Disposable() {
                    private volatile boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                        subscription.cancel();
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
                // Unbounded demand keeps the publisher from waiting on requests, because items are
                // ignored and only the terminal signal matters.
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object item) {
            }

            @Override
            public void onError(Throwable error) {
                handle.onError(error);
            }

            @Override
            public void onComplete() {
                handle.onComplete();
            }
        }));
    }
}
