package app.reactive;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the subscriptions of a screen or a component so they can be stopped together. Once the
 * bag is disposed, anything added to it is disposed at once.
 */
public class DisposableBag implements x50.Disposable {
    public final int kind;
    private final List<Disposable> items = new ArrayList<>();
    private boolean disposed;

    public DisposableBag(int kind) {
        this.kind = kind;
    }

    public void add(Disposable... disposables) {
        addAll(disposables);
    }

    public void addAll(Disposable... disposables) {
        synchronized (this) {
            if (!disposed) {
                for (Disposable disposable : disposables) {
                    if (disposable != null) {
                        items.add(disposable);
                    }
                }
                return;
            }
        }
        for (Disposable disposable : disposables) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /** Disposes and drops one entry; false when it was not in the bag. */
    public boolean remove(Disposable disposable) {
        synchronized (this) {
            if (!items.remove(disposable)) {
                return false;
            }
        }
        disposable.dispose();
        return true;
    }

    /** Disposes what is held but keeps the bag open for new entries. */
    public void clear() {
        disposeAll(false);
    }

    /** Same as clear. */
    public void cancelAll() {
        clear();
    }

    @Override
    public void dispose() {
        disposeAll(true);
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }

    public synchronized int size() {
        return items.size();
    }

    private void disposeAll(boolean close) {
        List<Disposable> held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = close;
            held = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable disposable : held) {
            disposable.dispose();
        }
    }
}
