package app.rx.observers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.functions.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import x50.Disposable;

/**
 * Subscribes to a stream (or a Single) with two callbacks: onNext gets every item (or the
 * success value), onError the failure. Either callback may be a java.util.function or an Rx Consumer. A failing onNext disposes the subscription and is reported
 * as the error. Disposing stops further callbacks. When the second argument is not a Consumer
 * (some callers pass a scheduler there), errors go to the global Rx error handler.
 */
public final class ConsumerObserver extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable>
        implements Observer, SingleObserver<Object>, Disposable {
    public final int kind;
    public final Object onNext;
    public final Object onError;
    private volatile boolean disposed;
    private boolean done;

    public ConsumerObserver(Object onNext, Object onError) {
        this(0, onNext, onError);
    }

    public ConsumerObserver(int kind, Object onNext, Object onError) {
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
        // The subscription is kept in this reference (as Rx's DisposableHelper expects it).
        if (disposed) {
            disposable.dispose();
        } else if (!compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        if (done || isDisposed()) {
            return;
        }
        try {
            if (onNext instanceof Consumer) {
                ((Consumer<Object>) onNext).accept(value);
            } else {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) onNext).accept(value);
            }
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
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return disposed || get() == DisposableHelper.DISPOSED;
    }
}
