package subscriptions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A screen's set of running subscriptions, disposed together. Once disposed, anything added is
 * disposed at once.
 */
public class CompositeSubscription extends app.reactive.DisposableBag {

    public CompositeSubscription() {
        super(0);
    }

    public CompositeSubscription(int kind) {
        super(kind);
    }
}
