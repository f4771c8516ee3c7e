/*
 * Converts whatever a stream step's mapper returns into an observable stream, and the maybe and
 * stream steps in this package feed their mapper results through it. A null result becomes an
 * empty stream. An existing stream is passed on unchanged, and a Single becomes a one-value
 * stream. A completable becomes a stream with no values that only completes or fails. Any other
 * value is emitted once on its own.
 */
package d60;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Observable;
import reactive.Single;

/** Turns what a mapper of a stream step returns (a stream, Single, completable, value or null) into a stream of its values. */
public final class Streams {
    private Streams() {
    }

    public static ActivityObservable of(Object result) {
        if (result == null) {
            return Observable.empty();
        }
        if (result instanceof ActivityObservable) {
            return (ActivityObservable) result;
        }
        if (result instanceof Single) {
            return ((Single<?>) result).toObservable();
        }
        if (result instanceof Completable) {
            Completable completable = (Completable) result;
            // The wrapper emits no values; it only passes on the completable's completion or
            // error.
            return new Observable() {
                @Override
                protected void subscribeActual(Observer observer) {
                    // The completable's subscription is only known after subscribe returns, so an
                    // early dispose can only set the flag.
                    java.util.concurrent.atomic.AtomicReference<x50.Disposable> inner =
                            new java.util.concurrent.atomic.AtomicReference<>();
                    java.util.concurrent.atomic.AtomicBoolean disposed = new java.util.concurrent.atomic.AtomicBoolean();
                    observer.onSubscribe(new x50.Disposable() {
                        @Override
                        public void dispose() {
                            if (disposed.compareAndSet(false, true) && inner.get() != null) {
                                inner.get().dispose();
                            }
                        }

                        @Override
                        public boolean isDisposed() {
                            return disposed.get();
                        }
                    });
                    inner.set(completable.subscribe(() -> {
                        // Once disposed, late completion or error signals are dropped instead of
                        // reaching the observer.
                        if (!disposed.get()) {
                            observer.onComplete();
                        }
                    }, error -> {
                        if (!disposed.get()) {
                            observer.onError(error);
                        }
                    }));
                    // Covers a dispose that arrived during onSubscribe or while subscribing, when
                    // inner was still null.
                    if (disposed.get()) {
                        inner.get().dispose();
                    }
                }
            };
        }
        return Observable.just(result);
    }
}
