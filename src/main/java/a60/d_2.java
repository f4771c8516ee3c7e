package a60;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A set of running subscriptions that are stopped together (a composite disposable). Once
 * disposed, anything added to it is disposed at once.
 */
public final class d_2 implements x50.Disposable {
    public final int kind;
    private final CompositeDisposable items = new CompositeDisposable();

    public d_2(int kind) {
        this.kind = kind;
    }

    /** Disposes everything held and closes the set. */
    public void a() {
        items.dispose();
    }

    /** Adds one subscription; false when the set is already disposed (the item is then disposed). */
    public boolean b(x50.Disposable disposable) {
        return items.add(disposable);
    }

    /** Adds several subscriptions at once. */
    public boolean c(x50.Disposable... disposables) {
        return items.addAll(disposables);
    }

    /** Adds one or more subscriptions (the same as c). */
    public boolean add(io.reactivex.rxjava3.disposables.Disposable... disposables) {
        return items.addAll(disposables);
    }

    /** Adds several subscriptions at once (the same as c). */
    public boolean addAll(io.reactivex.rxjava3.disposables.Disposable... disposables) {
        return items.addAll(disposables);
    }

    /** Disposes everything held but keeps the set open for new entries. */
    public void d() {
        items.clear();
    }

    @Override
    public void dispose() {
        items.dispose();
    }

    @Override
    public boolean isDisposed() {
        return items.isDisposed();
    }
}
