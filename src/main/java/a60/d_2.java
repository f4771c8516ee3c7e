package a60;
import subscriptions.CompositeSubscription;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A set of running subscriptions that are stopped together (a composite disposable). Once
 * disposed, anything added to it is disposed at once.
 */
public final class d_2 extends subscriptions.CompositeSubscription {

    public d_2(int kind) {
        super(kind);
    }

    /** Disposes everything held and closes the set. */
    public void a() {
        dispose();
    }

    /** Adds one subscription; false when the set is already disposed (the item is then disposed). */
    public boolean b(x50.Disposable disposable) {
        boolean open = !isDisposed();
        add(disposable);
        return open;
    }

    /** Adds several subscriptions at once. */
    public boolean c(x50.Disposable... disposables) {
        boolean open = !isDisposed();
        addAll(disposables);
        return open;
    }

    /** Disposes everything held but keeps the set open for new entries. */
    public void d() {
        clear();
    }

    /** Removes one subscription and disposes it; false when the set did not hold it. */
    public boolean h(x50.Disposable disposable) {
        return remove(disposable);
    }
}
