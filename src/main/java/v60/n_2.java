/*
 * Keeps the first success or error and hands it to observers. subscribeActual gives each observer
 * a dispose hook first, then either adds it to a copy-on-write list or, once finished, delivers
 * straight away. finish records the result under the lock and then walks the list.
 */
package v60;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Single;

/**
 * A subject for one value (a "single" subject): onSuccess hands the value to every observer; the
 * observers that come later get the same value, or the same error.
 */
public final class n_2 extends Single<Object> {

    private final CopyOnWriteArrayList<SingleObserver> observers = new CopyOnWriteArrayList<>();
    private boolean done;
    private Object value;
    private Throwable error;

    @Override
    protected void subscribeActual(SingleObserver observer) {
        // The flag is shared with the dispose action, so the locked block and the later check know
        // whether the observer left during onSubscribe.
        java.util.concurrent.atomic.AtomicBoolean disposed = new java.util.concurrent.atomic.AtomicBoolean();
        observer.onSubscribe(Disposable.fromRunnable(() -> {
            disposed.set(true);
            observers.remove(observer);
        }));
        synchronized (this) {
            // An observer that disposed inside onSubscribe is neither added nor served.
            if (!done && !disposed.get()) {
                observers.add(observer);
                return;
            }
        }
        if (!disposed.get()) {
            deliver(observer);
        }
    }

    public void onSuccess(Object result) {
        if (result == null) {
            throw new NullPointerException("onSuccess called with a null value.");
        }
        finish(result, null);
    }

    public void onError(Throwable throwable) {
        // A null error is replaced, so deliver still sees an error and calls onError rather than
        // onSuccess with null.
        finish(null, throwable != null ? throwable : new NullPointerException("onError called with a null Throwable."));
    }

    private void finish(Object result, Throwable failure) {
        synchronized (this) {
            // Calls after the first result are dropped.
            if (done) {
                return;
            }
            done = true;
            value = result;
            error = failure;
        }
        for (SingleObserver observer : observers) {
            deliver(observer);
        }
        observers.clear();
    }

    @SuppressWarnings("unchecked")
    private void deliver(SingleObserver observer) {
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onSuccess(value);
        }
    }
}
