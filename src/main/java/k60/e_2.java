package k60;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import reactive.Single;

/**
 * A Single that calls a consumer on one of its source's events and passes the events on. Kind 0
 * and 3 call it with the value on success, kind 1 with the error, kind 2 with the subscription when
 * an observer subscribes. A consumer that throws turns the outcome into that error.
 */
public final class e_2 extends Single<Object> {
    public final Single<?> source;
    public final Object consumer;
    public final int kind;

    public e_2(Single<?> source, Object consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(new SingleObserver<Object>() {
            private boolean failed;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (kind == 2) {
                    try {
                        Calls.accept(consumer, disposable);
                    } catch (Throwable error) {
                        failed = true;
                        disposable.dispose();
                        observer.onSubscribe(Disposable.disposed());
                        observer.onError(error);
                        return;
                    }
                }
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                if (failed) {
                    return;
                }
                if (kind == 0 || kind == 3) {
                    try {
                        Calls.accept(consumer, value);
                    } catch (Throwable error) {
                        observer.onError(error);
                        return;
                    }
                }
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                if (failed) {
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
                    return;
                }
                if (kind == 1) {
                    try {
                        Calls.accept(consumer, error);
                    } catch (Throwable inner) {
                        error = new CompositeException(error, inner);
                    }
                }
                observer.onError(error);
            }
        });
    }

    /** This Single as a stream of one value. */
    public final w50.l m() {
        return w50.l.wrapStream(toObservable());
    }

    /** On error, emits the given value instead. */
    public final Single<Object> h(Object fallback) {
        return onErrorReturn(error -> fallback);
    }
}
