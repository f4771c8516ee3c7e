package app.rx.observers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.functions.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import x50.Disposable;

/**
 * Subscribes to a stream (or a Single) with two callbacks: onNext gets every item (or the
 * success value), onError the failure. A failing onNext disposes the subscription and is reported
 * as the error. Disposing stops further callbacks. When the second argument is not a Consumer
 * (some callers pass a scheduler there), errors go to the global Rx error handler.
 */
public final class ConsumerObserver implements Observer, SingleObserver<Object>, Disposable {
    public final int kind;
    public final Consumer onNext;
    public final Object onError;
    private final AtomicReference<io.reactivex.rxjava3.disposables.Disposable> upstream = new AtomicReference<>();
    private volatile boolean disposed;
    private boolean done;

    public ConsumerObserver(Consumer onNext, Object onError) {
        this(0, onNext, onError);
    }

    public ConsumerObserver(int kind, Consumer onNext, Object onError) {
        this.kind = kind;
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        setUpstream(disposable);
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        setUpstream(disposable);
    }

    private void setUpstream(io.reactivex.rxjava3.disposables.Disposable disposable) {
        if (disposed) {
            disposable.dispose();
        } else if (!upstream.compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        if (done || disposed) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable error) {
            dispose();
            onError(error);
        }
    }

    @Override
    public void onSuccess(Object value) {
        onNext(value);
        done = true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable error) {
        if (done) {
            RxJavaPlugins.onError(error);
            return;
        }
        done = true;
        if (onError instanceof Consumer) {
            try {
                ((Consumer<Throwable>) onError).accept(error);
            } catch (Throwable inner) {
                RxJavaPlugins.onError(inner);
            }
        } else if (onError instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Throwable>) onError).accept(error);
            } catch (Throwable inner) {
                RxJavaPlugins.onError(inner);
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        done = true;
    }

    @Override
    public void dispose() {
        disposed = true;
        io.reactivex.rxjava3.disposables.Disposable current = upstream.getAndSet(null);
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
