/*
 * Relays a source stream unchanged and runs a cleanup action once per subscription, when the
 * stream ends or when downstream disposes it. An AtomicBoolean made for each subscription gates
 * the action, so an end followed by a dispose, or two racing disposes, still run it a single time.
 */
package operators;

import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.Observer;
import functions.Action;
import reactive.Observable;
import x50.Disposable;

/** The source's events; the action runs once, after the stream ends or when the subscriber disposes it. The kind is kept as given. */
public final class FinallyObservable extends Observable {

    public final Object source;
    public final Action action;
    public final int kind;

    public FinallyObservable(Object source, Action action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // This flag is created per subscription, so each subscriber gets its own single run of the
        // action.
        AtomicBoolean ran = new AtomicBoolean();
        Runnable once = () -> {
            if (ran.compareAndSet(false, true)) {
                action.run();
            }
        };
        Observable.wrap(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Downstream gets a wrapper rather than the source's disposable, so that disposing
                // also triggers the action.
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        // The source is stopped before the action runs.
                        disposable.dispose();
                        once.run();
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposable.isDisposed();
                    }
                });
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                // The terminal event reaches downstream before the action runs.
                observer.onError(error);
                once.run();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
                once.run();
            }
        });
    }
}
