package maybe;

import java.util.function.Function;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import x50.Disposable;

/**
 * One function step on a stream, chosen by kind: 0 maps each value to a stream and merges them
 * (flat-map), 2 replaces a failure by the stream that the function returns for the error, and 1
 * or 3 map each value to one value; 3 with a (value, error) consumer tells it of each value and the end.
 */
public final class ObservableMap extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public ObservableMap(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        if (kind == 3 && function instanceof functions.BiConsumer) {
            // A (value, error) consumer told of each value and of the end, which pass on unchanged.
            functions.BiConsumer onEvent = (functions.BiConsumer) function;
            upstream.map(value -> {
                onEvent.accept(value, null);
                return value;
            }).doOnComplete(() -> onEvent.accept(null, null))
                    .doOnError(error -> onEvent.accept(null, error)).subscribe(observer);
            return;
        }
        Function fn = ActivityObservable.asFunction(function);
        switch (kind) {
            case 0:
                upstream.flatMap(fn).subscribe(observer);
                return;
            case 2:
                resumeOnError(upstream, fn, observer);
                return;
            default:
                upstream.map(fn).subscribe(observer);
        }
    }

    /** Passes values on; on an error, continues with the stream the function gives for it. */
    private static void resumeOnError(ActivityObservable upstream, Function fallback, Observer downstream) {
        Disposable[] current = new Disposable[1];
        boolean[] disposed = new boolean[1];
        downstream.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed[0] = true;
                if (current[0] != null) {
                    current[0].dispose();
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed[0];
            }
        });
        upstream.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                current[0] = disposable;
                if (disposed[0]) {
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(Object value) {
                downstream.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                ActivityObservable next;
                try {
                    next = (ActivityObservable) fallback.apply(error);
                } catch (Throwable inner) {
                    inner.addSuppressed(error);
                    downstream.onError(inner);
                    return;
                }
                next.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        current[0] = disposable;
                        if (disposed[0]) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        downstream.onNext(value);
                    }

                    @Override
                    public void onError(Throwable inner) {
                        downstream.onError(inner);
                    }

                    @Override
                    public void onComplete() {
                        downstream.onComplete();
                    }
                });
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        });
    }
}
