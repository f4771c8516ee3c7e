/*
 * Caches one terminal outcome (a value then completion, an empty completion, or an error) and
 * replays it to current and later observers. Observers wait in a copy-on-write list until finish
 * marks done and delivers to each of them. Each Subscription's delivered flag ensures an observer
 * is delivered to at most once, even when subscribe and finish race.
 */
package reactive.subjects;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.Observer;
import reactive.Observable;
import x50.Disposable;

/**
 * A subject of at most one value: onSuccess hands the value to every observer and completes, onComplete
 * completes empty, onError fails. Only the first of them counts; later observers get the same end.
 */
public final class MaybeSubject extends Observable {
    private final CopyOnWriteArrayList<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private volatile boolean done;
    private volatile boolean hasValue;
    private volatile Object value;
    private volatile Throwable error;

    @Override
    protected void subscribeActual(Observer observer) {
        Subscription subscription = new Subscription(observer);
        observer.onSubscribe(subscription);
        // Checks done again after adding: if finish ran in between, its loop may have missed this
        // subscription, so it is removed and delivered here; the delivered flag stops a double
        // delivery when the loop did reach it.
        if (!done) {
            subscriptions.add(subscription);
            if (!done) {
                return;
            }
            subscriptions.remove(subscription);
        }
        if (!subscription.disposed && subscription.delivered.compareAndSet(false, true)) {
            deliver(observer);
        }
    }

    public void onSuccess(Object next) {
        if (done) {
            return;
        }
        // value and hasValue are written before finish sets done, so a reader that sees done also
        // sees them.
        value = next;
        hasValue = true;
        finish();
    }

    public void onComplete() {
        if (done) {
            return;
        }
        finish();
    }

    public void onError(Throwable throwable) {
        if (done) {
            // A late error is not delivered to observers; it is passed to d_2.r instead.
            com.bumptech.glide.d_2.r(throwable);
            return;
        }
        error = throwable;
        finish();
    }

    private void finish() {
        done = true;
        for (Subscription subscription : subscriptions) {
            if (!subscription.disposed && subscription.delivered.compareAndSet(false, true)) {
                deliver(subscription.observer);
            }
        }
        subscriptions.clear();
    }

    private void deliver(Observer observer) {
        // An error wins over a value; without an error, a stored value is emitted before
        // onComplete.
        if (error != null) {
            observer.onError(error);
            return;
        }
        if (hasValue) {
            observer.onNext(value);
        }
        observer.onComplete();
    }

    private final class Subscription implements Disposable {
        final Observer observer;
        volatile boolean disposed;
        final AtomicBoolean delivered = new AtomicBoolean();

        Subscription(Observer observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            // Besides blocking delivery, removes the observer from the list so finish skips it.
            disposed = true;
            subscriptions.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
