package app.reactive.aggregate;

import app.reactive.DisposableBag;
import x50.Disposable;

/**
 * Collects an edit model's subscriptions so they are disposed together; a subscription added
 * after dispose is disposed at once.
 */
public final class AggregatorImpl implements Disposable {
    private final DisposableBag subscriptions = new DisposableBag(0);

    public void subscribeAll(Disposable[] tasks) {
        subscriptions.addAll(tasks);
    }

    @Override
    public void dispose() {
        subscriptions.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscriptions.isDisposed();
    }
}
