/*
 * Forwards every signal of a source stream unchanged after handing it to optional side-effect
 * callbacks. subscribeActual wraps the source and subscribes one inner observer that passes the
 * upstream disposable straight to downstream and keeps a done flag, so once an error or completion
 * has gone through, any later signal is dropped. The callbacks are reached through accept and run,
 * which pick the call by the callback's runtime type.
 */
package app.reactive.operators;

import java.util.function.Consumer;

import app.functions.Observer;
import reactive.Observable;
import x50.Disposable;

/**
 * Passes the stream on unchanged, first showing each item to onNext, an error to onError and the
 * completion to onComplete (java.util.function / RxJava consumers and Runnable / RxJava actions).
 * A failing callback ends the stream with its error.
 */
public final class PeekOperator extends Observable {
    public final Object source;
    public final Object onNext;
    public final Object onError;
    public final Object onComplete;

    public PeekOperator(Object source, Object onNext, Object onError, Object onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(Observer downstream) {
        Observable.wrap(source).subscribe(new Observer() {
            private Disposable upstream;
            // Set by the first terminal signal, including one raised by a failing onNext callback.
            private boolean done;

            @Override
            public void onSubscribe(Disposable disposable) {
                upstream = disposable;
                downstream.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                if (done) {
                    return;
                }
                try {
                    accept(onNext, value);
                } catch (Throwable error) {
                    // The upstream is cancelled so it sends no more values after the stream has
                    // failed.
                    if (upstream != null) {
                        upstream.dispose();
                    }
                    // Routed through this observer's own onError, so done is set and the onError
                    // callback also sees the onNext callback's failure.
                    onError(error);
                    return;
                }
                downstream.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                if (done) {
                    return;
                }
                done = true;
                try {
                    accept(onError, error);
                } catch (Throwable inner) {
                    // The callback's failure becomes the stream's error, with the source's error
                    // kept as suppressed so neither is lost.
                    inner.addSuppressed(error);
                    downstream.onError(inner);
                    return;
                }
                downstream.onError(error);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                try {
                    run(onComplete);
                } catch (Throwable error) {
                    downstream.onError(error);
                    return;
                }
                downstream.onComplete();
            }
        });
    }

    @SuppressWarnings("unchecked")
    static void accept(Object consumer, Object value) throws Throwable {
        // A value of neither consumer type, null included, is skipped, so a null callback means no
        // callback.
        if (consumer instanceof Consumer) {
            ((Consumer<Object>) consumer).accept(value);
        } else if (consumer instanceof io.reactivex.rxjava3.functions.Consumer) {
            ((io.reactivex.rxjava3.functions.Consumer<Object>) consumer).accept(value);
        }
    }

    static void run(Object action) throws Throwable {
        // Tries the three action forms in order; any other value, null included, runs nothing.
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof io.reactivex.rxjava3.functions.Action) {
            ((io.reactivex.rxjava3.functions.Action) action).run();
        } else if (action instanceof functions.Action) {
            ((functions.Action) action).run();
        }
    }

    /** Subscribes, ignoring the values; the result stops the stream. */
    public final Disposable start() {
        return subscribe();
    }
}
