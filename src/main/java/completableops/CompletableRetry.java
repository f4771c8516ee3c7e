/*
 * Wraps a Completable with side-effect hooks for each of its signals, always running the hook
 * before forwarding the signal downstream. The static accept and run helpers dispatch a handler by
 * the interface it implements and rethrow checked exceptions as RuntimeException. This lets the
 * observer methods catch every failure in one place.
 */
package completableops;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import reactive.Completable;

/**
 * Watches a Completable's events without changing them: onSubscribe gets the subscription, onError
 * the error, onComplete runs on completion and onTerminate after completion or error. Each
 * handler may be a java.util.function or RxJava consumer or action.
 */
public final class CompletableRetry extends Completable {
    public final Completable source;
    public final Object onSubscribe;
    public final Object onError;
    public final Object onComplete;
    public final Object onTerminate;

    public CompletableRetry(Completable source, Object onSubscribe, Object onError, Object onComplete, Object onTerminate) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = onTerminate;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // If this hook throws, the exception escapes this method and the observer never
                // receives onSubscribe.
                accept(onSubscribe, disposable);
                observer.onSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                try {
                    // onTerminate runs only if the completion handler succeeded; a failure in
                    // either one skips the rest and is reported as the observer's error instead of
                    // completion.
                    run(onComplete);
                    run(onTerminate);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                try {
                    accept(onError, error);
                    run(onTerminate);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // A failing hook does not replace the source error: both are reported
                    // together, with the source error first.
                    error = new CompositeException(error, e);
                }
                observer.onError(error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    static void accept(Object handler, Object value) {
        try {
            // A handler of neither type, including null, is skipped silently.
            if (handler instanceof java.util.function.Consumer) {
                ((java.util.function.Consumer<Object>) handler).accept(value);
            } else if (handler instanceof io.reactivex.rxjava3.functions.Consumer) {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) handler).accept(value);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // Checked exceptions from the RxJava interfaces are wrapped here, so callers only ever
            // see unchecked throwables.
            throw new RuntimeException(e);
        }
    }

    static void run(Object action) {
        try {
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            } else if (action instanceof io.reactivex.rxjava3.functions.Action) {
                ((io.reactivex.rxjava3.functions.Action) action).run();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
