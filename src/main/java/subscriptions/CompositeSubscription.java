package subscriptions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A screen's set of running subscriptions, disposed together. Once disposed, anything added is
 * disposed at once.
 */
public final class CompositeSubscription implements x50.Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable... items) {
        disposables.addAll(items);
    }

    public void addAll(Disposable... items) {
        disposables.addAll(items);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
