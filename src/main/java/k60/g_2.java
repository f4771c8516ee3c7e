/*
 * Wraps a Single so that an action runs around its outcome, with kind choosing when. Each
 * subscription gets its own run-once guard and inner observer. Kinds 0 and 1 run the action
 * through that guard after delivery and send its failures to the global handler. Kind 2 runs it
 * directly before delivery and folds a failure into the outcome.
 */
package k60;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Single;

/**
 * A Single that runs an action when its source ends and passes the outcome on. Kind 0 runs it
 * once after success, error or disposal (finally), kind 1 after the outcome was delivered, kind 2
 * before the outcome is delivered.
 */
public final class g_2 extends Single<Object> {
    public final Single<?> source;
    public final Object action;
    public final int kind;

    public g_2(Single<?> source, Object action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        // The flag is made per subscription, so under kind 0 a disposal after success or error, or
        // a second disposal, does not run the action again.
        AtomicBoolean ran = new AtomicBoolean();
        Runnable once = () -> {
            if (ran.compareAndSet(false, true)) {
                Calls.runQuietly(action);
            }
        };
        source.subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (kind == 0) {
                    // Downstream disposal first stops the source and then runs the action; other
                    // kinds pass the source's disposable through, so disposing runs nothing.
                    observer.onSubscribe(Disposable.fromRunnable(() -> {
                        disposable.dispose();
                        once.run();
                    }));
                } else {
                    observer.onSubscribe(disposable);
                }
            }

            @Override
            public void onSuccess(Object value) {
                if (kind == 2) {
                    try {
                        Calls.run(action);
                    } catch (Throwable error) {
                        // The action's failure replaces the success: the observer gets the error
                        // and never the value.
                        observer.onError(error);
                        return;
                    }
                }
                observer.onSuccess(value);
                if (kind != 2) {
                    once.run();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (kind == 2) {
                    try {
                        Calls.run(action);
                    } catch (Throwable inner) {
                        // The observer receives the source's error and the action's failure
                        // together.
                        error = new io.reactivex.rxjava3.exceptions.CompositeException(error, inner);
                    }
                }
                observer.onError(error);
                if (kind != 2) {
                    once.run();
                }
            }
        });
    }
}
