/*
 * Adapts a Reactive Streams Publisher to this library's Observer. Each subscription gives the
 * publisher a fresh Subscriber that passes onNext, onError and onComplete straight to the
 * observer. The observer gets a Disposable whose dispose cancels the upstream Subscription.
 */
package app.observables;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import app.functions.Observer;
import reactive.ActivityObservable;

/**
 * The items of a Reactive Streams Publisher as a stream; all items are requested at once.
 */
public final class ToObservable extends ActivityObservable {
    public final Publisher<?> publisher;

    public ToObservable(Publisher<?> publisher) {
        this.publisher = publisher;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        publisher.subscribe(new Subscriber<Object>() {
            @Override
            public void onSubscribe(Subscription subscription) {
                // The observer gets its Disposable before any demand is signalled, so it can
                // dispose before items flow; the flag only records the call, and the cancel is
                // what stops the publisher.
                observer.onSubscribe(new x50.Disposable() {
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
                // Long.MAX_VALUE is the Reactive Streams value for unbounded demand, so the
                // publisher may emit as fast as it likes.
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object item) {
                observer.onNext(item);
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
