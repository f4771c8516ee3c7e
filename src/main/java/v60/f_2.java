/*
 * Holds one end signal (a value, an error or plain completion) and replays it. subscribeActual
 * either parks each observer as a Link in a copy-on-write list or, once the subject has ended,
 * hands it the stored end at once. finish records the first end under the object lock and then
 * walks the parked links, and a Link's dispose takes it off the list.
 */
package v60;

import java.util.concurrent.CopyOnWriteArrayList;

import app.functions.Observer;
import x50.Disposable;

/**
 * A subject for at most one value (a maybe subject): the first onSuccess, onError or onComplete
 * ends it, and observers that come later get that same end.
 */
public final class f_2 extends w50.g_2 implements app.stream.CompletionSink {
    private final CopyOnWriteArrayList<Link> links = new CopyOnWriteArrayList<>();
    private volatile boolean done;
    private Object value;
    private Throwable error;

    @Override
    protected void subscribeActual(Observer observer) {
        // onSubscribe runs before the lock so the observer can dispose at once; because the done
        // check and the add share finish's lock, an observer is either in the list when finish
        // walks it or sees done and is served here.
        Link link = new Link(observer);
        observer.onSubscribe(link);
        synchronized (this) {
            if (!done) {
                links.add(link);
                return;
            }
        }
        if (!link.disposed) {
            deliver(observer);
        }
    }

    public void onSubscribe(Disposable disposable) {
        // A source that arrives after the end is disposed straight away; before the end it is left
        // alone.
        if (done) {
            disposable.dispose();
        }
    }

    public void onSuccess(Object success) {
        if (success == null) {
            throw new NullPointerException("onSuccess called with a null value.");
        }
        finish(success, null);
    }

    public void onError(Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with a null Throwable.");
        }
        finish(null, throwable);
    }

    public void onComplete() {
        finish(null, null);
    }

    public boolean hasValue() {
        // Completion without a value leaves value null, so this is false then, as it is before the
        // end.
        return done && value != null;
    }

    public Object getValue() {
        return done ? value : null;
    }

    private void finish(Object success, Throwable failure) {
        synchronized (this) {
            // Only the first of onSuccess, onError and onComplete counts; later calls return here.
            if (done) {
                return;
            }
            value = success;
            error = failure;
            done = true;
        }
        // Delivery runs outside the lock, and the disposed check skips observers that disposed
        // after the list snapshot was taken.
        for (Link link : links) {
            if (!link.disposed) {
                deliver(link.observer);
            }
        }
        links.clear();
    }

    private void deliver(Observer observer) {
        // An error wins; a value is followed by onComplete; with neither, only onComplete is sent.
        if (error != null) {
            observer.onError(error);
        } else if (value != null) {
            observer.onNext(value);
            observer.onComplete();
        } else {
            observer.onComplete();
        }
    }

    private final class Link implements Disposable {
        final Observer observer;
        volatile boolean disposed;

        Link(Observer observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposed = true;
            links.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
