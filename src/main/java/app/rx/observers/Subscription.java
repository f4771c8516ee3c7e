/*
 * Wraps two plain Consumers as an Observer that can also be disposed. onSubscribe keeps the first
 * upstream, onNext forwards values until a terminal event or disposal, and dispose clears the
 * stored upstream and disposes it.
 */
package app.rx.observers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.functions.Observer;
import x50.Disposable;

/**
 * Subscribes to a stream with two callbacks: each value goes to onNext, a failure to onError.
 * Disposing it stops the stream.
 */
public final class Subscription implements Observer, Disposable {
    private final Consumer onNext;
    private final Consumer<? super Throwable> onError;
    private final AtomicReference<Disposable> upstream = new AtomicReference<>();
    private volatile boolean disposed;
    private boolean done;

    public Subscription(Consumer onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // A second upstream, or one that arrives after dispose, is disposed at once, so only the
        // first upstream is ever kept.
        if (disposed || !upstream.compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(Object value) {
        if (done || disposed) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable error) {
            // A throwing onNext disposes the upstream before the error is reported, so no further
            // values arrive.
            dispose();
            onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        // The done flag lets onError reach its callback at most once; any later error is dropped.
        if (done) {
            return;
        }
        done = true;
        onError.accept(error);
    }

    @Override
    public void onComplete() {
        done = true;
    }

    @Override
    public void dispose() {
        disposed = true;
        // getAndSet(null) means the upstream is disposed only once, even when dispose is called
        // repeatedly or from several threads.
        Disposable current = upstream.getAndSet(null);
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
