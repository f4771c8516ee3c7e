/*
 * Wraps the source stream so an action runs at most once per subscription after the stream ends:
 * after the observer gets onError or onComplete, or after the observer disposes first. The
 * disposable handed to the observer and the terminal callbacks share one done flag and one finish
 * runnable. If Handlers.runnableOrNull gives null for the action, nothing runs.
 */
package resultops;

import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;
import x50.Disposable;

/**
 * The source's stream with an action run once when it ends (kinds 0 and 4: after an error or
 * completion, or when the observer disposes it first). The action is a Runnable or an RxJava Action.
 */
public final class FinalizedResult extends Observable {
    public final Object source;
    public final Object action;
    public final int kind;

    public FinalizedResult(Object source, Object action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        AtomicBoolean done = new AtomicBoolean();
        Runnable finish = () -> {
            // The compareAndSet keeps the action to one run; for example, a dispose after
            // onComplete calls finish again, finds done already true and does nothing.
            if (done.compareAndSet(false, true)) {
                Runnable run = Handlers.runnableOrNull(action);
                if (run != null) {
                    run.run();
                }
            }
        };
        Observable.wrap(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        // Upstream is stopped before the action runs.
                        disposable.dispose();
                        finish.run();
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
                // The observer hears the error before the action runs, and the same order holds
                // for completion.
                observer.onError(error);
                finish.run();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
                finish.run();
            }
        });
    }
}
