/*
 * Hot subject: each value passed to onNext goes to the observers linked at that moment. After the
 * first onError or onComplete, later calls are ignored, and new observers get only that terminal
 * event. Each subscriber holds a Link, which is also its Disposable.
 */
package app.streams;

import java.util.concurrent.CopyOnWriteArrayList;

import app.functions.Observer;
import reactive.ActivityObservable;
import x50.Disposable;

/**
 * Hot subject: every value passed to onNext goes to the observers subscribed at that moment.
 * After onComplete or onError, new observers get only that terminal event.
 */
public final class Stream2<T> extends w50.l<T> implements Observer {

    private final CopyOnWriteArrayList<Link> links = new CopyOnWriteArrayList<>();
    private volatile boolean done;
    /**
     * Written before done is set, so a subscriber that reads done as true also sees the error.
     */
    private Throwable error;

    /** The same as B. */
    public final w50.l observe(Object value) {
        return B(value);
    }

    /** Only the next value passed on. */
    public final w50.l F() {
        return w50.l.wrapStream(take(1));
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Link link = new Link(observer);
        observer.onSubscribe(link);
        if (done) {
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
            return;
        }
        // Added only after onSubscribe. If the observer disposes inside onSubscribe, Link.dispose
        // removes nothing yet, so the check below drops the link instead.
        links.add(link);
        if (link.disposed) {
            links.remove(link);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // When this subject subscribes to an upstream after it has terminated, it cancels that
        // upstream at once.
        if (done) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(Object value) {
        if (value == null) {
            throw new NullPointerException("onNext called with a null value.");
        }
        if (done) {
            return;
        }
        // CopyOnWriteArrayList iterates over a snapshot. An observer linked during delivery misses
        // this value. One disposed during delivery is skipped through its flag.
        for (Link link : links) {
            if (!link.disposed) {
                link.observer.onNext(value);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with a null Throwable.");
        }
        if (done) {
            return;
        }
        // The error is stored before done is set, so a concurrent subscribeActual that sees done
        // finds the error rather than treating the stream as completed.
        error = throwable;
        done = true;
        for (Link link : links) {
            if (!link.disposed) {
                link.observer.onError(throwable);
            }
        }
        // After termination, the links are no longer needed, since later subscribers get only the
        // stored terminal event.
        links.clear();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        for (Link link : links) {
            if (!link.disposed) {
                link.observer.onComplete();
            }
        }
        links.clear();
    }

    // One subscription; disposing it stops delivery to its observer.
    private final class Link implements Disposable {
        final Observer observer;
        volatile boolean disposed;

        Link(Observer observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            // The flag is set first, so an onNext loop already iterating a snapshot that holds
            // this link skips it.
            disposed = true;
            links.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
