/*
 * A hot subject that sends events only to the observers subscribed at that moment. Observers sit
 * in a CopyOnWriteArrayList, so onNext can loop over them while others subscribe or dispose. The
 * volatile done and error record the end; a later subscriber gets it at once and is not added, and
 * events after the end are dropped.
 */
package subjects;

import app.functions.Observer;
import java.util.concurrent.CopyOnWriteArrayList;
import reactive.ActivityObservable;
import x50.Disposable;

/**
 * A subject that passes each event to the observers subscribed at that moment; nothing is kept
 * for later observers, except the end (onError or onComplete).
 */
public final class EventSubject<T> extends ActivityObservable implements Observer {
    private final CopyOnWriteArrayList<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private volatile Throwable error;
    private volatile boolean done;

    @Override
    protected void subscribeActual(Observer observer) {
        Subscription subscription = new Subscription(observer);
        // onSubscribe comes first so the observer can dispose at once; such a subscription is then
        // not added.
        observer.onSubscribe(subscription);
        if (done) {
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
            return;
        }
        if (!subscription.disposed) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (done) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            // The loop runs over a snapshot of the list, so a subscription disposed during it is
            // still there; its disposed flag stops delivery.
            if (!subscription.disposed) {
                subscription.observer.onNext(value);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (done) {
            return;
        }
        // error is written before done, so a subscriber that reads done true also sees the error.
        error = throwable;
        done = true;
        for (Subscription subscription : subscriptions) {
            subscription.observer.onError(throwable);
        }
        // After the end no events are sent, so the observers are let go.
        subscriptions.clear();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        for (Subscription subscription : subscriptions) {
            subscription.observer.onComplete();
        }
        subscriptions.clear();
    }

    /**
     * Completes when a connection is possible: when the caller's scope completes. The subject
     * itself holds no connection state.
     */
    public reactive.Completable connectionPossible(reactive.Completable scope) {
        // scope is returned unchanged.
        return scope;
    }

    private final class Subscription implements Disposable {
        final Observer observer;
        volatile boolean disposed;

        Subscription(Observer observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a loop already holding a snapshot skips this
            // observer.
            disposed = true;
            subscriptions.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
