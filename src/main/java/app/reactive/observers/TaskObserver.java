/*
 * Adapts loosely typed callbacks (Java or RxJava consumers, runnables or actions) to RxJava's
 * Completable and Single observer contracts. The constructor sorts its two arguments into success
 * and error slots by kind. Terminal events then go through call, which dispatches on the
 * callback's type, while the disposed flag and the held upstream let dispose cut off later events.
 */
package app.reactive.observers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Subscribes to a Completable or a Single with two callbacks. Kind 0 takes them as (onError,
 * onComplete), any other kind as (onSuccess, onError). Disposing stops further callbacks.
 */
public final class TaskObserver implements CompletableObserver, SingleObserver<Object>, x50.Disposable {
    public final int kind;
    public final Object onSuccess;
    public final Object onError;
    private final AtomicReference<Disposable> upstream = new AtomicReference<>();
    private volatile boolean disposed;

    public TaskObserver(int kind, Object first, Object second) {
        this.kind = kind;
        // Example: kind 0 with (a, b) makes b the success callback and a the error callback; kind
        // 1 with (a, b) makes a the success callback and b the error callback.
        this.onSuccess = kind == 0 ? second : first;
        this.onError = kind == 0 ? first : second;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Only the first upstream is kept. A second onSubscribe, or one that arrives after
        // dispose, is disposed at once.
        if (disposed || !upstream.compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (!disposed) {
            // Completion carries no value, so a consumer given as the success callback receives
            // null.
            call(onSuccess, null);
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (!disposed) {
            call(onSuccess, value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        // With no error callback, the error goes to the RxJavaPlugins global handler instead of
        // being dropped.
        if (onError == null) {
            RxJavaPlugins.onError(error);
        } else {
            call(onError, error);
        }
    }

    @SuppressWarnings("unchecked")
    private static void call(Object callback, Object value) {
        try {
            // Consumers get the value; runnables and actions ignore it. A callback of none of
            // these types, including null, is skipped.
            if (callback instanceof Consumer) {
                ((Consumer<Object>) callback).accept(value);
            } else if (callback instanceof io.reactivex.rxjava3.functions.Consumer) {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) callback).accept(value);
            } else if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            } else if (callback instanceof functions.Action) {
                ((functions.Action) callback).run();
            } else if (callback instanceof io.reactivex.rxjava3.functions.Action) {
                ((io.reactivex.rxjava3.functions.Action) callback).run();
            }
        } catch (Throwable error) {
            // A throwing callback is reported to the global handler instead of propagating back
            // into the source.
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void dispose() {
        // The flag is set before the upstream is taken, so callbacks racing with dispose see it
        // and stay quiet.
        disposed = true;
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
