package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer for any Rx source that hands each signal to a callback and can be disposed.
 * Kind 0 is built from (onError consumer, onComplete action), for a Completable; kind 1 and the
 * two-argument form from (onSuccess/onNext consumer, onError consumer).
 */
public final class CallbackObserver extends AtomicReference<Disposable>
        implements Observer<Object>, SingleObserver<Object>, MaybeObserver<Object>, CompletableObserver, x50.Disposable {
    // Each callback may be an Rx Consumer/Action, a java.util.function.Consumer, a Runnable or a
    // Kotlin function. An error with no usable error callback goes to the global Rx handler.
    private final Object onValue;
    private final Object onError;
    private final Object onComplete;

    public CallbackObserver(Object onValue, Object onError) {
        this.onValue = onValue;
        this.onError = onError;
        this.onComplete = null;
    }

    public CallbackObserver(int kind, Object first, Object second) {
        if (kind == 0) {
            this.onValue = null;
            this.onError = first;
            this.onComplete = second;
        } else {
            this.onValue = first;
            this.onError = second;
            this.onComplete = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object value) {
        if (isDisposed()) return;
        try {
            accept(onValue, value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            accept(onValue, value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (get() == DisposableHelper.DISPOSED) {
            RxJavaPlugins.onError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            if (!accept(onError, error)) RxJavaPlugins.onError(error);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(new CompositeException(error, e));
        }
    }

    @Override
    public void onComplete() {
        if (get() == DisposableHelper.DISPOSED) return;
        lazySet(DisposableHelper.DISPOSED);
        try {
            if (onComplete instanceof Action) ((Action) onComplete).run();
            else if (onComplete instanceof Runnable) ((Runnable) onComplete).run();
            else if (onComplete instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0<?>) onComplete).invoke();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    /** Hands the value to the callback; false when the callback is none of the known kinds. */
    @SuppressWarnings("unchecked")
    private static boolean accept(Object callback, Object value) throws Throwable {
        if (callback instanceof Consumer) ((Consumer<Object>) callback).accept(value);
        else if (callback instanceof java.util.function.Consumer) ((java.util.function.Consumer<Object>) callback).accept(value);
        else if (callback instanceof kotlin.jvm.functions.Function1) ((kotlin.jvm.functions.Function1<Object, Object>) callback).invoke(value);
        else return false;
        return true;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    /** isDisposed, under the short name that callers of observers.CallbackObserver use. */
    public boolean e() {
        return isDisposed();
    }
}
