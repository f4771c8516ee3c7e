package holders;

import java.util.concurrent.atomic.AtomicReference;

import x50.Disposable;

/**
 * Holds the one running subscription of a step: setting a new one disposes the one it replaces,
 * and disposing the slot disposes the current one and any set later.
 */
public final class SerialSlot implements Disposable {
    private static final Disposable DISPOSED = new Disposable() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    public final int kind;
    private final AtomicReference<io.reactivex.rxjava3.disposables.Disposable> current = new AtomicReference<>();

    public SerialSlot(int kind) {
        this.kind = kind;
    }

    /** Puts d in the slot, disposing the previous one; d itself is disposed if the slot already is. */
    public void set(io.reactivex.rxjava3.disposables.Disposable d) {
        while (true) {
            io.reactivex.rxjava3.disposables.Disposable previous = current.get();
            if (previous == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return;
            }
            if (current.compareAndSet(previous, d)) {
                if (previous != null) {
                    previous.dispose();
                }
                return;
            }
        }
    }

    public io.reactivex.rxjava3.disposables.Disposable get() {
        io.reactivex.rxjava3.disposables.Disposable d = current.get();
        return d == DISPOSED ? null : d;
    }

    @Override
    public void dispose() {
        io.reactivex.rxjava3.disposables.Disposable previous = current.getAndSet(DISPOSED);
        if (previous != null && previous != DISPOSED) {
            previous.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return current.get() == DISPOSED;
    }
}
