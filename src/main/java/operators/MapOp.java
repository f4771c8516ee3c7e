/*
 * Relays a source stream until another stream signals, then completes, or fails if the other
 * stream failed. Both subscriptions share one Until object: the source feeds it as an Observer,
 * the other stream feeds its stopper field, and a lock on Until orders their events. Whichever
 * side ends first sets done, disposes the other side's subscription and sends the single terminal
 * event; later events from either side are dropped.
 */
package operators;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import x50.Disposable;

/**
 * Kind 9: the source's values until the other stream gives its first value (or ends); then this
 * stream completes. The session's buffered locations are used this way until live ones arrive.
 */
public final class MapOp extends Observable {
    public final Object source;
    public final Object other;
    public final int kind;

    public MapOp(Object source, Object other, int kind) {
        this.source = source;
        this.other = other;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Until until = new Until(observer);
        // Downstream gets its disposable before either stream is subscribed, so an early dispose
        // can reach both.
        observer.onSubscribe(until);
        ((ActivityObservable) other).subscribe(until.stopper);
        // The source is skipped only if downstream disposed while the other stream was being
        // subscribed; if the other stream fired synchronously instead, done is set and
        // Until.onSubscribe disposes the source as soon as it arrives.
        if (!until.isDisposed()) {
            ((ActivityObservable) source).subscribe(until);
        }
    }

    /** Relays the source to downstream until the stopper fires. */
    private static final class Until implements Observer, Disposable {
        private final Observer downstream;
        private Disposable main;
        private Disposable stop;
        private boolean done;
        private boolean disposed;

        /**
         * Any first signal of the other stream ends the relay: a value or completion completes
         * downstream, and an error fails it.
         */
        final Observer stopper = new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                synchronized (Until.this) {
                    stop = disposable;
                    // Covers a dispose that came before the other stream's subscription was known.
                    if (disposed) {
                        disposable.dispose();
                    }
                }
            }

            @Override
            public void onNext(Object value) {
                finish(null);
            }

            @Override
            public void onError(Throwable error) {
                finish(error);
            }

            @Override
            public void onComplete() {
                finish(null);
            }
        };

        Until(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            synchronized (this) {
                main = disposable;
                // The done check covers the other stream having fired before the source
                // subscribed.
                if (disposed || done) {
                    disposable.dispose();
                }
            }
        }

        @Override
        public void onNext(Object value) {
            // Relaying under the lock keeps a value from being sent after finish has set done.
            synchronized (this) {
                if (done) {
                    return;
                }
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            end(error);
        }

        @Override
        public void onComplete() {
            end(null);
        }

        /** The source ended: stop watching the other stream. */
        private void end(Throwable error) {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
                // The stop field is still null if the other stream has not called onSubscribe yet.
                if (stop != null) {
                    stop.dispose();
                }
            }
            // This is sent outside the lock; the done check lets only one of end or finish get
            // here.
            deliver(error);
        }

        /** The other stream fired: stop the source. */
        private void finish(Throwable error) {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
                if (main != null) {
                    main.dispose();
                }
                if (stop != null) {
                    stop.dispose();
                }
            }
            deliver(error);
        }

        private void deliver(Throwable error) {
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public synchronized void dispose() {
            // Disposing also sets done, so no terminal event follows a dispose.
            disposed = true;
            done = true;
            if (main != null) {
                main.dispose();
            }
            if (stop != null) {
                stop.dispose();
            }
        }

        @Override
        public synchronized boolean isDisposed() {
            return disposed;
        }
    }
}
