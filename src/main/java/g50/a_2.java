package g50;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Helpers for the slot that keeps an observer's subscription. */
public final class a_2 {
    private a_2() {
    }

    /**
     * Sets the slot once: true when it was empty. Otherwise the new subscription is disposed and,
     * unless the slot was already disposed, the misuse is reported.
     */
    public static boolean e(AtomicReference<Object> slot, Object subscription) {
        Objects.requireNonNull(subscription, "subscription is null");
        if (slot.compareAndSet(null, subscription)) {
            return true;
        }
        dispose(subscription);
        if (slot.get() != DISPOSED) {
            RxJavaPlugins.onError(new IllegalStateException("Subscription already set!"));
        }
        return false;
    }

    /** Marks a slot whose subscription was disposed. */
    public static final Object DISPOSED = new Object();

    private static void dispose(Object subscription) {
        if (subscription instanceof x50.Disposable) {
            ((x50.Disposable) subscription).dispose();
        } else if (subscription instanceof io.reactivex.rxjava3.disposables.Disposable) {
            ((io.reactivex.rxjava3.disposables.Disposable) subscription).dispose();
        }
    }
}
