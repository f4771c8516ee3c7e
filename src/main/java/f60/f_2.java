package f60;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import x50.Disposable;

/**
 * An observer that can be disposed, chosen by kind. Kind 1: a Single's observer that hands the
 * outcome to a two-argument callback (the value and null, or null and the error). Other kinds: the
 * emitter of a Completable made from a callback, handing completion or the error on to the
 * downstream CompletableObserver held in target, at most once.
 */
public final class f_2 implements SingleObserver<Object>, CompletableObserver, Disposable {
    public final Object target;
    public final int kind;
    private final AtomicReference<io.reactivex.rxjava3.disposables.Disposable> upstream = new AtomicReference<>();
    private final AtomicBoolean done = new AtomicBoolean();

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        if (!upstream.compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (done.compareAndSet(false, true)) {
            callback(value, null);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed() && done.compareAndSet(false, true)) {
            ((CompletableObserver) target).onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!done.compareAndSet(false, true)) {
            RxJavaPlugins.onError(error);
            return;
        }
        if (kind == 1) {
            callback(null, error);
        } else if (!isDisposed()) {
            ((CompletableObserver) target).onError(error);
        }
    }

    @SuppressWarnings("unchecked")
    private void callback(Object value, Throwable error) {
        try {
            if (target instanceof java.util.function.BiConsumer) {
                ((java.util.function.BiConsumer<Object, Object>) target).accept(value, error);
            } else {
                ((io.reactivex.rxjava3.functions.BiConsumer<Object, Object>) target).accept(value, error);
            }
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        done.set(true);
        io.reactivex.rxjava3.disposables.Disposable d = upstream.getAndSet(io.reactivex.rxjava3.disposables.Disposable.disposed());
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        io.reactivex.rxjava3.disposables.Disposable d = upstream.get();
        return d != null && d.isDisposed();
    }
}
