/*
 * Blocks the calling thread until a stream gives its first value, completes or fails. Callbacks
 * reach the caller through a latch and atomic holders that record the value, the error and the
 * upstream handle.
 */
package app.reactive;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.functions.Observer;
import reactive.ActivityObservable;
import x50.Disposable;

/**
 * Reads streams from plain code.
 */
public final class ObservableUtils {
    private ObservableUtils() {
    }

    /**
     * Waits for the stream's first value and returns it; null when the stream completes empty.
     * A failure of the stream is thrown. A stream that holds a current value answers at once.
     */
    public static Object firstValue(ActivityObservable source) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> value = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Holds the upstream disposable so onNext can stop the stream once the first value is
        // taken.
        AtomicReference<Disposable> upstream = new AtomicReference<>();
        source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                upstream.set(disposable);
            }

            @Override
            public void onNext(Object next) {
                // Only the first value wins the compareAndSet and releases the latch; later or
                // racing values are dropped.
                if (done.getCount() > 0 && value.compareAndSet(null, next)) {
                    done.countDown();
                    Disposable disposable = upstream.get();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // Only the first error is kept. An error or a completion with no value also
                // releases the latch, so an empty stream returns null.
                failure.compareAndSet(null, error);
                done.countDown();
            }

            @Override
            public void onComplete() {
                done.countDown();
            }
        });
        try {
            // There is no timeout: a stream that never emits, completes or fails blocks this
            // thread for good. An interrupt restores the flag and is rethrown as
            // IllegalStateException.
            done.await();
        } catch (InterruptedException interrupted) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(interrupted);
        }
        Throwable error = failure.get();
        // An error that arrives after a value was taken is ignored. Checked throwables are wrapped
        // in RuntimeException.
        if (error != null && value.get() == null) {
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        return value.get();
    }
}
