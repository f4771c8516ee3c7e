/*
 * Subscribes to a source stream and forwards its values and completion unchanged, acting only when
 * the source fails. On an error, kind 0 switches downstream over to a fallback stream built from
 * the handler's result, and every other kind runs the handler and then ends the stream normally. A
 * failure while building the fallback or running the handler reaches downstream as the error
 * instead.
 */
package app.reactive.ops;

import java.util.function.Consumer;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;
import x50.Disposable;

/**
 * Handles an error of the source stream. Kind 0 hands the error to the fallback function and
 * continues with what it returns (a stream, a Single or a single value); any other kind gives the
 * error to the handler (a consumer) and completes.
 */
public final class ObservableOnError extends Observable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public ObservableOnError(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer downstream) {
        Observable.wrap(source).subscribe(new Observer() {
            // The one subscription downstream gets: the source's, then the fallback's.
            private final holders.SerialSlot upstream = new holders.SerialSlot(0);

            @Override
            public void onSubscribe(Disposable disposable) {
                upstream.set(disposable);
                downstream.onSubscribe(upstream);
            }

            @Override
            public void onNext(Object value) {
                downstream.onNext(value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onError(Throwable error) {
                try {
                    if (kind == 0) {
                        // Values.apply takes any function form it knows and wraps a checked
                        // exception, which the catch below then sends downstream.
                        Object next = Values.apply(handler, error);
                        if (next instanceof Single) {
                            next = ((Single<?>) next).toObservable();
                        }
                        // A plain result becomes a one-value stream: a handler returning 5 makes
                        // downstream see 5 and then completion.
                        Observable fallback = next instanceof ActivityObservable ? Observable.wrap(next) : Observable.just(next);
                        fallback.subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // The fallback's disposable takes the source's place in the slot,
                                // so disposing downstream now stops the fallback.
                                upstream.set(disposable);
                            }

                            @Override
                            public void onNext(Object value) {
                                downstream.onNext(value);
                            }

                            @Override
                            public void onError(Throwable error) {
                                downstream.onError(error);
                            }

                            @Override
                            public void onComplete() {
                                downstream.onComplete();
                            }
                        });
                        // The fallback ends downstream itself; without this return a second
                        // completion would follow at once.
                        return;
                    }
                    // A handler of neither consumer type is not called, yet the stream still
                    // completes.
                    if (handler instanceof Consumer) {
                        ((Consumer<Throwable>) handler).accept(error);
                    } else if (handler instanceof io.reactivex.rxjava3.functions.Consumer) {
                        ((io.reactivex.rxjava3.functions.Consumer<Throwable>) handler).accept(error);
                    }
                } catch (Throwable inner) {
                    // The handler's failure replaces the source's error; the original error is not
                    // passed on.
                    downstream.onError(inner);
                    return;
                }
                downstream.onComplete();
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        });
    }
}
