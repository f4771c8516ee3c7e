/*
 * A subject that replays its latest value. That value is kept in an AtomicReference, with hasValue
 * set beside it, and observers sit in a CopyOnWriteArrayList. onNext stores the value, then sends
 * it to each live observer; onError or onComplete marks the end, tells the observers and clears
 * the list. create() starts with no value; every other factory goes through createDefault and
 * starts with one.
 */
package subjects;

import app.functions.Observer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import reactive.ActivityObservable;
import x50.Disposable;

/**
 * A subject that keeps its latest value: each new observer first gets that value (if there is
 * one), then every later value. After onError or onComplete, new observers get only that end.
 */
public final class ValueSubject extends ActivityObservable implements Observer {
    private final CopyOnWriteArrayList<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    /** The latest value, or null before the first one. */
    public final AtomicReference<Object> value = new AtomicReference<>();
    /**
     * Tells a stored null from no value yet: createDefault(null) leaves value null but hasValue
     * true, so each new observer gets onNext(null).
     */
    private volatile boolean hasValue;
    private volatile Throwable error;
    private volatile boolean done;

    private ValueSubject() {
    }

    public static ValueSubject create() {
        return new ValueSubject();
    }

    /** A subject that starts with the given value. */
    public static ValueSubject create(Object initial) {
        return createDefault(initial);
    }

    public static ValueSubject createDefault(Object initial) {
        ValueSubject subject = new ValueSubject();
        // The value is set before hasValue, so a reader that sees hasValue true reads the value.
        subject.value.set(initial);
        subject.hasValue = true;
        return subject;
    }

    public static ValueSubject withValue(Object initial) {
        return createDefault(initial);
    }

    public static ValueSubject withDefault(Object initial) {
        return createDefault(initial);
    }

    /** The latest value, or null before the first one. */
    public Object getValue() {
        return value.get();
    }

    /** The held value as stored (NullBox's marker for null). */
    public Object rawValue() {
        return value.get();
    }

    public boolean hasValue() {
        return hasValue;
    }

    /** Same as onNext. */
    public void setValue(Object value) {
        onNext(value);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Subscription subscription = new Subscription(observer);
        observer.onSubscribe(subscription);
        if (done) {
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
            return;
        }
        // The observer is added before the latest value is read, so a value published after that
        // read also reaches it through onNext's loop.
        subscriptions.add(subscription);
        // An observer that disposed in onSubscribe is still added, but this flag and onNext's keep
        // values from it.
        if (hasValue && !subscription.disposed) {
            observer.onNext(value.get());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (done) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(Object next) {
        // After the end, values are neither stored nor sent.
        if (done) {
            return;
        }
        // Stored before the loop, so an observer that subscribes during it gets this value from
        // subscribeActual.
        value.set(next);
        hasValue = true;
        for (Subscription subscription : subscriptions) {
            if (!subscription.disposed) {
                subscription.observer.onNext(next);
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
            if (!subscription.disposed) {
                subscription.observer.onError(throwable);
            }
        }
        // After the end no events are sent, so the observers are let go; the latest value is kept.
        subscriptions.clear();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        for (Subscription subscription : subscriptions) {
            if (!subscription.disposed) {
                subscription.observer.onComplete();
            }
        }
        subscriptions.clear();
    }

    private final class Subscription implements Disposable {
        final Observer observer;
        volatile boolean disposed;

        Subscription(Observer observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            // The flag takes effect even for a loop already over a snapshot that still holds this
            // subscription.
            disposed = true;
            subscriptions.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
