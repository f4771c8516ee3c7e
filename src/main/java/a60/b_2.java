package a60;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Helpers for subscription slots held in an AtomicReference. */
public final class b_2 {
    private b_2() {
    }

    /** Disposes what the slot holds and marks it disposed; false when it already was. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean b(AtomicReference<? extends io.reactivex.rxjava3.disposables.Disposable> slot) {
        return DisposableHelper.dispose((AtomicReference) slot);
    }

    /**
     * Sets the slot once: true when it was empty. A slot that is already disposed disposes the new
     * entry; a slot that already holds one disposes it too and reports the misuse.
     */
    public static boolean d(AtomicReference<x50.Disposable> slot, x50.Disposable disposable) {
        java.util.Objects.requireNonNull(disposable, "disposable is null");
        if (slot.compareAndSet(null, disposable)) {
            return true;
        }
        disposable.dispose();
        if (slot.get() != c_2.INSTANCE) {
            RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
        }
        return false;
    }
}
